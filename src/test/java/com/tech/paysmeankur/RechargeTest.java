/*
 * Drives the recharge and bill screens as user 101 and checks both what the screens show and what
 * the server recorded. Each test signs in, opens a service from the main screen and fills the
 * operator, number and amount fields. It then either expects a refusal toast or goes on through
 * the price dialog and the PIN. The helpers below read the six figures of the price dialog and,
 * after payment, check the success dialog, the debit from a starting balance of 5000.00 and the
 * recent list. A test must therefore leave the price dialog open before it calls payAndCheck.
 */
package com.tech.paysmeankur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.tech.paysmeankur.activity.ElectricityActivity;
import com.tech.paysmeankur.activity.OperatorActivity;
import com.tech.paysmeankur.activity.SelectDropDownActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RechargeTest extends HostCase {

    /** The price dialog's amount, commission, TDS, GST, profit and cost. */
    private List<String> breakdown() {
        // The ids are built from the six suffixes in this order, so every expected list must give
        // amount, commission, TDS, GST, profit and cost in the same order, as the texts appear
        // (the amount as "149.0", with one decimal).
        List<String> out = new ArrayList<>();
        for (String id : new String[]{"amount", "commission", "tds", "gst", "profit", "cost"}) {
            out.add(host.text("price_dialog_" + id + "_txt"));
        }
        return out;
    }

    /**
     * Subtracts from the 5000.00 that user 101 holds before any payment. BigDecimal keeps the two
     * decimals, so "146.70" gives "4853.30", the same form in which the server's balance and the
     * screen are compared.
     */
    private String less(String cost) {
        return new BigDecimal("5000.00").subtract(new BigDecimal(cost)).toPlainString();
    }

    /** Pays the price dialog with the PIN; asserts the success dialog, debit and recent list. */
    private void payAndCheck(String number, String operator, String total, String cost) {
        // Needs the price dialog open. 1234 is user 101's PIN; any other PIN stops at an "Invalid
        // PIN" toast instead of the success dialog.
        host.type("pinEdt", "1234");
        host.click("price_dialog_pay_btn");
        assertEquals("Success", host.text("recharge_status_text"));
        assertEquals(number, host.text("success_number"));
        assertEquals(operator, host.text("success_operator"));
        // The operator id must be OP, six digits and then 1001. The fixed ending ties the check to
        // the number the server gives this payment, so it only holds when this is the first
        // payment the server records in the test.
        assertTrue(host.text("success_operator_id").matches("OP\\d{6}1001"));
        // The debit is the dialog's cost, not the amount: for the postpaid bill, 506.14 leaves the
        // wallet while the recent list shows 505.00.
        assertEquals(less(cost), host.server.balance("101"));
        // The recent list must hold exactly this one number and its total, so any earlier payment
        // in the same test would lengthen both lists and fail these checks.
        View screen = host.current().getWindow().getDecorView();
        assertEquals(Arrays.asList(number), texts(views(screen, "tvNumber")));
        assertEquals(Arrays.asList("₹" + total), texts(views(screen, "tvAmount")));
        host.click("success_ok_btn");
        // On the main screen the balance has a space after the rupee sign, unlike the amounts in
        // the recent list.
        assertEquals("₹ " + less(cost), host.text("tvBalance"));
    }

    @Test
    public void mobileRechargeWithPickerSeriesAndPlan() {
        signIn("101");
        host.click("layoutMobile");
        host.click("spinner_Operator");
        // Picking the operator opens its own screen, whose rows are read by tvOperator.
        assertScreen(OperatorActivity.class);
        assertEquals(Arrays.asList("Airtel", "Jio", "Vi", "BSNL"), texts("tvOperator"));
        host.clickText("Vi");
        assertEquals("Vi", host.text("spinner_Operator"));
        // A typed number overrides the operator picked by hand: Vi was chosen, but 9461234567
        // falls in a Jio series, so the spinner switches to Jio.
        host.type("etNumber", "9461234567");
        assertEquals("Jio", host.text("spinner_Operator"));
        host.click("layoutViewPlan");
        assertEquals(Arrays.asList("Rs 149", "Rs 239", "Rs 666"), texts("recharge_amount_text"));
        // Select takes the first plan, Rs 149, closes the plan dialog and writes the bare price
        // into the amount field.
        host.clickText("Select");
        assertNull(host.dialog());
        assertEquals("149", host.text("etAmount"));
        host.click("btnRecharge");
        // The shown figures add up: 149 − 2.97 + 0.14 + 0.53 = 146.70, because the commission is
        // deducted and TDS and GST are added back. Profit is commission less TDS and GST, shown as
        // 2.29.
        assertEquals(Arrays.asList("149.0", "2.97", "0.14", "0.53", "2.29", "146.70"), breakdown());
        payAndCheck("9461234567", "Jio", "149.00", "146.70");
    }

    @Test
    public void postpaidBillWithPickerAndSeries() {
        signIn("101");
        host.click("layoutPostPaid");
        host.click("spinner_Operator");
        // The postpaid picker lists only the three postpaid operators.
        assertEquals(Arrays.asList("Airtel Postpaid", "Jio Postpaid", "Vi Postpaid"), texts("tvOperator"));
        host.clickText("Jio Postpaid");
        assertEquals("Jio Postpaid", host.text("spinner_Operator"));
        // As with prepaid, the number's series replaces the hand-picked Jio Postpaid with Vi
        // Postpaid.
        host.type("etNumber", "9828012345");
        assertEquals("Vi Postpaid", host.text("spinner_Operator"));
        host.type("etAmount", "500");
        host.click("btnRecharge");
        // a surcharge of 1% on 500 is 5, paid on top of the amount with its taxes
        assertEquals(Arrays.asList("505.0", "5.00", "0.25", "0.89", "0.00", "506.14"), breakdown());
        // With a surcharge the profit is 0.00 and the cost is amount plus surcharge plus TDS and
        // GST: 505 + 0.25 + 0.89 = 506.14. GST shows 0.89 where 18% of 5 is 0.90, so these exact
        // strings depend on how the dialog rounds.
        payAndCheck("9828012345", "Vi Postpaid", "505.00", "506.14");
    }

    @Test
    public void dthRechargeWithCustomerInfo() {
        signIn("101");
        host.click("layoutDTH");
        host.click("spinner_Operator");
        assertEquals(Arrays.asList("Tata Play", "Airtel Digital TV", "Dish TV", "Sun Direct"), texts("tvOperator"));
        host.clickText("Tata Play");
        host.type("etNumber", "1023456789");
        // The customer lookup uses the number typed as the customer id, for the chosen Tata Play
        // operator, and shows the result in a dialog.
        host.click("tvUserInfo");
        assertEquals("SUNITA DEVI", host.text("dth_cust_name_text"));
        assertEquals("Active", host.text("dth_cust_status_text"));
        assertEquals("350.00", host.text("dth_monthly_recharge_text"));
        assertEquals("2026-12-28", host.text("dth_due_date_text"));
        // The customer dialog has to be closed before the amount field can be typed into.
        host.click("dth_close_btn");
        host.type("etAmount", "350");
        host.click("btnRecharge");
        // TDS is 5% and GST 18% of the commission 10, so the cost is 350 − 10 + 0.50 + 1.80 =
        // 342.30. GST and profit read 1.79 and 7.69, a hundredth under the exact 1.80 and 7.70.
        assertEquals(Arrays.asList("350.0", "10.00", "0.50", "1.79", "7.69", "342.30"), breakdown());
        payAndCheck("1023456789", "Tata Play", "350.00", "342.30");
    }

    @Test
    public void electricityBillFetchedAndPaid() {
        signIn("101");
        host.click("layoutElectricity");
        host.click("spinner_state");
        // States open in a drop-down screen that reuses the tvOperator rows; fourteen states are
        // listed.
        assertScreen(SelectDropDownActivity.class);
        assertEquals(14, texts("tvOperator").size());
        host.clickText("Delhi");
        assertEquals("Delhi", host.text("spinner_state"));
        // Picking the board after the state keeps the state, and the board list holds only the two
        // Delhi boards.
        host.click("spinner_Operator");
        assertEquals(Arrays.asList("BSES Rajdhani Power Ltd", "Tata Power Delhi Distribution"), texts("tvOperator"));
        host.clickText("Tata Power Delhi Distribution");
        assertEquals("Delhi", host.text("spinner_state"));
        assertEquals("Tata Power Delhi Distribution", host.text("spinner_Operator"));
        host.type("etNumber", "60001234567");
        host.type("etMobileNumber", "9414123456");
        // Fetching puts the bill amount into etBillingUnit and toasts the customer's name, the
        // amount and the due date.
        host.click("btnFetchRecharge");
        assertEquals("Bill of ARJUN MEHTA: Rs 980.00, due 2027-01-08", host.latestToast());
        assertEquals("980.00", host.text("etBillingUnit"));
        // Electricity pays with one click, without a price dialog or PIN.
        host.click("btnRecharge");
        assertEquals("Bill paid successfully", host.latestToast());
        // the bill and the operator's flat surcharge of 7
        assertEquals(less("987.00"), host.server.balance("101"));
        // A bill paid in full is no longer due, so fetching the same account again is refused.
        host.click("btnFetchRecharge");
        assertEquals("No due bill for this account", host.latestToast());
    }

    @Test
    public void mobileRefusesEmptyFieldsWrongPinAndShortBalance() {
        signIn("101");
        host.click("layoutMobile");
        // The checks run in this order: number, then amount, then provider. Each step fixes only
        // the field that the previous toast named.
        host.type("etAmount", "100");
        host.click("btnRecharge");
        assertEquals("Mobile Number Required", host.latestToast());
        // 12345 matches no number series, so no operator is set and the provider check is the next
        // to fire.
        host.type("etNumber", "12345");
        host.type("etAmount", "");
        host.click("btnRecharge");
        assertEquals("Amount Required", host.latestToast());
        host.type("etAmount", "100");
        host.click("btnRecharge");
        assertEquals("Please Select Provider", host.latestToast());
        // A refusal before pricing opens no price dialog.
        assertNull(host.dialog());
        // A ten-digit number with no matching series gives its own toast.
        host.type("etNumber", "5555555555");
        assertEquals("Operator not found for this number", host.latestToast());
        host.type("etNumber", "9876543210");
        assertEquals("Airtel", host.text("spinner_Operator"));
        host.click("btnRecharge");
        // A wrong PIN keeps the price dialog open and clears the PIN field. The dialog is then
        // cancelled so the amount can be changed.
        host.type("pinEdt", "9999");
        host.click("price_dialog_pay_btn");
        assertEquals("Invalid PIN", host.latestToast());
        assertEquals("", host.text("pinEdt"));
        host.dialog().cancel();
        host.type("etAmount", "9000");
        host.click("btnRecharge");
        // 9000 costs 8743.50 after commission, which is more than the 5000.00 balance.
        assertEquals("8743.50", host.text("price_dialog_cost_txt"));
        host.type("pinEdt", "1234");
        host.click("price_dialog_pay_btn");
        assertEquals("Insufficient balance", host.latestToast());
        assertEquals("", host.text("pinEdt"));
        // A refused payment debits nothing and adds nothing to the recent list.
        assertEquals("5000.00", host.server.balance("101"));
        assertEquals(Arrays.asList(), texts(views(host.current().getWindow().getDecorView(), "tvNumber")));
    }

    @Test
    public void contactNumberLosesCountryCodeOrLeadingZero() {
        signIn("101");
        host.click("layoutMobile");
        host.click("layoutContact");
        // The contact button does not open a screen of the app: it sends a pick request, checked
        // here by its action and by the contacts URI.
        assertEquals(Intent.ACTION_PICK, host.externalRequest.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, host.externalRequest.intent.getData());
        // Whatever prefix the picked contact's number carries, the field must end up with the
        // ten-digit number, and the series lookup then runs on it (BSNL here, Jio for the second
        // contact).
        host.pick(1);
        assertEquals("9414123456", host.text("etNumber"));
        assertEquals("BSNL", host.text("spinner_Operator"));
        host.click("layoutContact");
        host.pick(2);
        assertEquals("9461234567", host.text("etNumber"));
        assertEquals("Jio", host.text("spinner_Operator"));
    }

    @Test
    public void flatSurchargePercentCommissionAndDthRefusals() {
        signIn("101");
        host.click("layoutPostPaid");
        // A postpaid number without a series, with no operator picked, is refused before any
        // dialog.
        host.type("etAmount", "200");
        host.type("etNumber", "5555555555");
        host.click("btnRecharge");
        assertEquals("Please Select Provider", host.latestToast());
        assertNull(host.dialog());
        // 9950012345 matches a series, so the operator is set without the picker. A surcharge of 3
        // on 200 is charged with GST 0.54 and no TDS, and the cost shows as 203.53.
        host.type("etNumber", "9950012345");
        host.click("btnRecharge");
        assertEquals(Arrays.asList("203.0", "3.00", "0.00", "0.54", "0.00", "203.53"), breakdown());
        // Cancelling the dialog and going back returns to the main screen, so that DTH can be
        // opened.
        host.dialog().cancel();
        host.back();
        host.click("layoutDTH");
        // DTH has no number lookup, so without a picked operator the payment is refused before any
        // dialog.
        host.type("etNumber", "99999");
        host.type("etAmount", "200");
        host.click("btnRecharge");
        assertEquals("Please Select Provider", host.latestToast());
        assertNull(host.dialog());
        host.click("spinner_Operator");
        host.clickText("Airtel Digital TV");
        // An unknown customer only raises a toast: no customer dialog opens, and payment can still
        // go ahead.
        host.click("tvUserInfo");
        assertEquals("Customer not found", host.latestToast());
        assertNull(host.dialog());
        host.click("btnRecharge");
        // The commission is 6.40 on 200, with 5% TDS of 0.32 and no GST. 200 − 6.40 + 0.32 =
        // 193.92, which shows as 193.91.
        assertEquals(Arrays.asList("200.0", "6.40", "0.32", "0.00", "6.08", "193.91"), breakdown());
        // A wrong PIN debits nothing.
        host.type("pinEdt", "4321");
        host.click("price_dialog_pay_btn");
        assertEquals("Invalid PIN", host.latestToast());
        assertEquals("5000.00", host.server.balance("101"));
    }

    @Test
    public void electricityRefusesEmptyFieldsAndUnknownAccount() {
        signIn("101");
        host.click("layoutElectricity");
        // Before a state is chosen the board list is empty and shows tvNodata; back returns to the
        // electricity form.
        host.click("spinner_Operator");
        assertEquals(View.VISIBLE, host.view("tvNodata").getVisibility());
        host.back();
        host.click("spinner_state");
        host.clickText("Rajasthan");
        host.click("spinner_Operator");
        host.clickText("Ajmer Vidyut Vitran Nigam Ltd");
        host.type("etMobileNumber", "9414123456");
        // Fetching needs the account number even when the mobile number is filled.
        host.click("btnFetchRecharge");
        assertEquals("Account/Customer Number Required", host.latestToast());
        host.type("etNumber", "210412345678");
        host.type("etMobileNumber", "");
        // Paying checks the mobile number as well.
        host.click("btnRecharge");
        assertEquals("Mobile Number Required", host.latestToast());
        host.type("etMobileNumber", "9414123456");
        // An account with no due bill leaves the amount field empty, keeps the screen open and
        // debits nothing.
        host.click("btnFetchRecharge");
        assertEquals("No due bill for this account", host.latestToast());
        assertEquals("", host.text("etBillingUnit"));
        assertEquals("5000.00", host.server.balance("101"));
        assertScreen(ElectricityActivity.class);
    }
}
