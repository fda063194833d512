/*
 * Robolectric tests of money movement and the distributor's tools. They drive real screens through
 * the host and check both what the UI shows and what the host's server records. Small helpers tap
 * the nth row of a list, read the action-bar title and pick spinner items by text. A direct form
 * post reads back server state the UI does not expose. Seed data used here: retailers 101, 102 and
 * 103 listed in that order under 201, and user 301, whose additions become distributors. Balances
 * start at 5000.00 for 101 and 50000.00 for 201.
 */
package com.tech.paysmeankur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tech.paysmeankur.activity.LoginScreenActivity;
import com.tech.paysmeankur.activity.MainActivity;
import com.tech.paysmeankur.activity.RequestMoneyActivity;
import com.tech.paysmeankur.activity.SendMoneyActivity;
import com.tech.paysmeankur.activity.distributer.AddRetailerActivity;
import com.tech.paysmeankur.activity.distributer.DistributerRetailerListActivity;
import com.tech.paysmeankur.model.DistributerRetailerModel;
import com.tech.paysmeankur.util.Constant;

import org.junit.Test;

import java.io.IOException;
import java.math.BigDecimal;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Money transfer and the distributor's tools, through the real screens against the stand-in. */
public class MoneyTest extends HostCase {

    /**
     * row is 0-based over the shown views of that id, so tap("switcStatus", 2) hits the third row.
     * settle runs after the click so its effects land before any assert.
     */
    private void tap(String idName, int row) {
        views(idName).get(row).performClick();
        host.settle();
    }

    /**
     * Reads the current screen's support action-bar title as a plain string.
     */
    private String title() {
        return ((AppCompatActivity) host.current()).getSupportActionBar().getTitle().toString();
    }

    /** What the stand-in answers to a form posted to it. */
    private JsonObject standIn(String path, String form) throws IOException {
        // Uses the app's own BASE_URL, so in tests the request reaches the host's server.
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.BASE_URL + path).openConnection();
        // setDoOutput plus writing a body turns the request into a POST. The form string goes out
        // unchanged, so callers pass it already encoded, e.g. user_id=101.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request and waits for the reply. An HTTP error status
        // throws IOException here.
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }

    /**
     * Opens a spinner and taps the entry whose visible text matches.
     */
    private void pick(String pickerId, String item) {
        host.click(pickerId);
        host.clickText(item);
    }

    // ------------------------------------------------------------------ 1. send money

    @Test
    public void fundTransferMovesTheAmountToTheUserPickedByNumber() {
        // A 1500 transfer moves exactly that amount with no fee on either side: 50000.00 − 1500 =
        // 48500.00 for 201, and 5000.00 + 1500 = 6500.00 for 101.
        signIn("201");
        host.click("ivDisFundTransfer");
        assertScreen(SendMoneyActivity.class);
        Spinner users = host.view("user_spinner");
        // The spinner holds five entries; the first user in "name - code - firm" form sits at
        // position 1.
        assertEquals(5, users.getCount());
        assertEquals("Anil Kumar Meena - RT1001 - Anil Mobile Point", users.getItemAtPosition(1));
        // A five-digit prefix lists matching numbers as rows. Tapping one fills the full number
        // and hides the name spinner.
        host.type("etNumber", "94141");
        assertEquals(Arrays.asList("9414123456(Anil Kumar Meena)"), texts("tvOperator"));
        host.clickText("9414123456(Anil Kumar Meena)");
        assertEquals("9414123456", host.text("etNumber"));
        assertEquals(View.GONE, host.view("spinnerSelectName").getVisibility());
        pick("receive_payment_mode_spinner", "IMPS");
        assertEquals("IMPS", host.text("receive_payment_mode_spinner"));
        host.type("etAmount", "1500");
        host.type("etReferenceAmount", "REF77");
        host.click("btnSave");
        assertEquals("Fund transferred successfully", host.latestToast());
        assertScreen(MainActivity.class);
        assertEquals("48500.00", host.server.balance("201"));
        assertEquals("6500.00", host.server.balance("101"));
    }

    @Test
    public void sendMoneyRefusesEmptyFieldsAShortBalanceAndAnUnknownNumber() {
        // Each field is filled only after its refusal is seen, which proves the check order:
        // reference, mobile, amount, payment mode. 6000 exceeds 101's 5000.00 and is refused; then
        // 100 to an unknown number is refused too.
        signIn("101");
        host.click("layoutSendMoney");
        String[][] steps = {{"etReferenceAmount", "R1", "Enter reference number"}, {"etNumber", "9829054321", "Enter mobile number"},
                {"etAmount", "6000", "Enter amount"}, {null, null, "Select payment mode"}};
        for (String[] step : steps) {
            host.click("btnSave");
            assertEquals(step[2], host.latestToast());
            // The last step has no field to type, since payment mode is chosen next with pick.
            if (step[0] != null) host.type(step[0], step[1]);
        }
        pick("receive_payment_mode_spinner", "Cheque");
        host.click("btnSave");
        assertEquals("Insufficient balance", host.latestToast());
        host.type("etAmount", "100");
        host.type("etNumber", "9000000001");
        host.click("btnSave");
        assertEquals("Invalid mobile number", host.latestToast());
        assertScreen(SendMoneyActivity.class);
        // Both balances equal their starting values, so no refused attempt moved money.
        assertEquals("5000.00", host.server.balance("101"));
        assertEquals("50000.00", host.server.balance("201"));
        // with the stand-in gone the send says so, and a match shown before a lookup failed can be tapped
        host.type("etNumber", "98290");
        // 98290 was typed above while the server still answered. The 982905 typed after stop()
        // must still offer the row fetched then.
        host.server.stop();
        host.click("btnSave");
        assertEquals("Something went wrong", host.latestToast());
        host.type("etNumber", "982905");
        host.clickText("9829054321(Vikram Singh Rathore)");
        assertEquals("9829054321", host.text("etNumber"));
    }

    // ------------------------------------------------------------------ 2. request money

    @Test
    public void requestMoneyIsRecordedPendingAndTheFormResets() throws IOException {
        // A successful request resets the form to its prompts and empty fields. Index 0 of the
        // report read straight from the server is this request, Pending, with the amount stored to
        // two decimals (2000 → 2000.00).
        signIn("101");
        host.click("layoutRequestMoney");
        assertScreen(RequestMoneyActivity.class);
        host.click("bank_spinner");
        // Each bank row reads NAME(account), and the chosen text is stored verbatim as
        // bank_details.
        assertEquals(Arrays.asList("STATE BANK OF INDIA(30451287764)", "HDFC BANK(50100234567812)"), texts("tvOperator"));
        host.clickText("HDFC BANK(50100234567812)");
        pick("receive_payment_mode_spinner", "Cash Deposit");
        host.type("etAmount", "2000");
        host.type("etReferenceAmount", "UTR123");
        host.click("request_btn");
        assertEquals("Request submitted successfully", host.latestToast());
        assertEquals("Select bank", host.text("bank_spinner"));
        assertEquals("Select Payment Mode", host.text("receive_payment_mode_spinner"));
        // Joins both fields so a single assert proves each is empty.
        assertEquals("", host.text("etAmount") + host.text("etReferenceAmount"));
        JsonObject request = standIn("fund_request_report", "user_id=101").getAsJsonArray("fund_request").get(0).getAsJsonObject();
        assertEquals("Pending", request.get("status").getAsString());
        assertEquals("2000.00", request.get("amount").getAsString());
        assertEquals("HDFC BANK(50100234567812)", request.get("bank_details").getAsString());
        assertEquals("Cash Deposit", request.get("transaction_type").getAsString());
        assertEquals("UTR123", request.get("ref_number").getAsString());
    }

    @Test
    public void requestMoneyRefusesEmptyFieldsAndKeepsTheFormOnARefusal() throws IOException {
        signIn("201");
        host.click("ivDisPaymentReq");
        String[][] steps = {{"etReferenceAmount", "UTR9", "Enter reference number"}, {"etAmount", "0", "Enter amount"},
                {"receive_payment_mode_spinner", "NEFT/RTGS", "Select payment mode"}, {"bank_spinner", "ICICI BANK(034705001234)", "Select bank"}};
        for (String[] step : steps) {
            host.click("request_btn");
            assertEquals(step[2], host.latestToast());
            // Ids starting with "et" are text fields and get typed into; the rest are spinners
            // chosen by text.
            if (step[0].startsWith("et")) host.type(step[0], step[1]);
            else pick(step[0], step[1]);
        }
        host.click("request_btn");
        assertEquals("Enter a valid amount", host.latestToast());
        assertEquals("ICICI BANK(034705001234)", host.text("bank_spinner"));
        assertEquals("0", host.text("etAmount"));
        assertEquals(0, standIn("fund_request_report", "user_id=201").getAsJsonArray("fund_request").size());
    }

    // ------------------------------------------------------------------ 3. add and edit retailers

    @Test
    public void addRetailerCreatesAUserUnderTheDistributorWhoCanLogIn() {
        // A retailer added by 201 becomes user 104 with parent 201 and type Retailer. The
        // generated password appears only in the SMS, and logging in with code RT1004 and that
        // password signs in as 104.
        signIn("201");
        host.click("ivDisAddRetailer");
        assertEquals("Add Retailer", title());
        host.type("etName", "Ramesh Saini");
        host.type("etMobile", "9001122334");
        host.type("etEmail", "ramesh.saini@gmail.com");
        host.click("btnAddRetailer");
        assertEquals("Retailer added successfully", host.latestToast());
        assertScreen(MainActivity.class);
        assertEquals("201", host.server.user("104").get("parent_id"));
        assertEquals("Retailer", host.server.user("104").get("user_type"));
        // Keeps the word after "password: " up to the next comma, e.g. "... password: ab12cd, ..."
        // yields ab12cd.
        String password = lastSms().replaceAll(".*password: (\\w+),.*", "$1");
        assertEquals(host.server.user("104").get("password"), password);
        login("RT1004", password);
        assertScreen(MainActivity.class);
        assertEquals("104", prefs().getUserId());
    }

    @Test
    public void addRetailerRefusesEmptyFieldsABadEmailAndStaysOpenOnARefusal() {
        signIn("201");
        host.click("ivDisAddRetailer");
        String[][] steps = {{"etName", "Ramesh Saini", "Name Required"}, {"etMobile", "9414123456", "Mobile Number Required"},
                {"etEmail", "ramesh.saini@gmail.com", "Invalid Email"}};
        // The email starts invalid so the loop sees name, mobile, then email refused in turn. The
        // mobile typed is 101's, so the final save is refused as a duplicate and no user 104
        // appears.
        host.type("etEmail", "ramesh.saini@gmail");
        for (String[] step : steps) {
            host.click("btnAddRetailer");
            assertEquals(step[2], host.latestToast());
            host.type(step[0], step[1]);
        }
        host.click("btnAddRetailer");
        assertEquals("Mobile number already registered", host.latestToast());
        assertScreen(AddRetailerActivity.class);
        assertEquals("Ramesh Saini", host.text("etName"));
        assertNull(host.server.user("104"));
    }

    @Test
    public void aRowOfTheRetailerListOpensTheFilledFormAndSavesTheChange() {
        signIn("201");
        host.click("ivDisRetailerList");
        tap("ivAction", 0);
        assertEquals("Edit Retailer", title());
        assertEquals("Update Retailer", host.text("btnAddRetailer"));
        assertEquals("Anil Kumar Meena", host.text("etName"));
        assertEquals("9414123456", host.text("etMobile"));
        assertEquals("Active", ((Spinner) host.view("spinnerStatus")).getSelectedItem());
        host.type("etFirmName", "Anil Telecom");
        host.click("btnAddRetailer");
        assertEquals("Retailer updated successfully", host.latestToast());
        assertScreen(DistributerRetailerListActivity.class);
        assertEquals("Anil Telecom", host.server.user("101").get("company_name"));
        assertEquals("1", host.server.user("101").get("status"));
        assertNull(host.server.user("104"));
        // a blocked retailer's form shows "Blocked" and saving keeps it blocked
        tap("ivAction", 2);
        assertEquals("Blocked", ((Spinner) host.view("spinnerStatus")).getSelectedItem());
        host.click("btnAddRetailer");
        // Status 0 means blocked, matching the unchecked switch of row 2 in the list tests.
        assertEquals("0", host.server.user("103").get("status"));
        // a record without KYC id and OTP setting still opens as an edit of that user
        DistributerRetailerModel.RetailerDetaile bare = new Gson().fromJson("{\"user_id\": \"102\", \"name\": \"Pooja Verma\","
                + " \"mobile\": \"9461234567\", \"email\": \"verma.communication@gmail.com\", \"status\": \"1\"}",
                DistributerRetailerModel.RetailerDetaile.class);
        // The record is Gson-built with only id, name, mobile, email and status, so the other
        // string fields are null. The form must still show "No" for KYC and update 102 rather than
        // add a new user.
        host.launch(new Intent(host.current(), AddRetailerActivity.class).putExtra("retailerModule", bare));
        assertEquals("No", host.text("etKycVerified"));
        host.click("btnAddRetailer");
        assertEquals("Retailer updated successfully", host.latestToast());
        assertNull(host.server.user("104"));
        assertEquals("1", host.server.user("102").get("status"));
    }

    @Test
    public void masterDistributorAddsAndListsDistributersUnderItself() {
        signIn("301");
        host.click("ivDisAddRetailer");
        assertEquals("Add Distributer", title());
        host.type("etName", "Sunil Jain");
        host.type("etMobile", "9001199887");
        host.type("etEmail", "sunil.jain@gmail.com");
        host.click("btnAddRetailer");
        assertScreen(MainActivity.class);
        assertEquals("Distributor", host.server.user("202").get("user_type"));
        assertEquals("301", host.server.user("202").get("parent_id"));
        host.click("ivDisRetailerList");
        assertEquals(Arrays.asList("Vikram Singh Rathore", "Sunil Jain"), texts("tvRetailerName"));
    }

    // ------------------------------------------------------------------ 4. retailer list

    @Test
    public void switchingARetailerOffBlocksItsLogin() {
        // Toggling row 0's switch writes status 0 for 101 at once. A login with 101's old
        // credentials is then refused as blocked, and the login screen stays up.
        signIn("201");
        host.click("ivDisRetailerList");
        assertEquals(Arrays.asList("Anil Kumar Meena", "Pooja Verma", "Mohd Salim Khan"), texts("tvRetailerName"));
        tap("switcStatus", 0);
        assertEquals("0", host.server.user("101").get("status"));
        login("RT1001", "retail@123");
        assertEquals("Your account is blocked", host.latestToast());
        assertScreen(LoginScreenActivity.class);
    }

    @Test
    public void switchingABlockedUserOnLetsItLogIn() {
        signIn("201");
        host.click("ivDisRetailerList");
        List<View> switches = views("switcStatus");
        assertTrue(((Switch) switches.get(0)).isChecked());
        assertFalse(((Switch) switches.get(2)).isChecked());
        tap("switcStatus", 2);
        assertEquals("1", host.server.user("103").get("status"));
        login("RT1003", "retail@789");
        assertScreen(MainActivity.class);
        assertEquals("103", prefs().getUserId());
    }

    // ------------------------------------------------------------------ 5. password and PIN

    @Test
    public void passwordResetSendsANewPasswordThatLogsInInsteadOfTheOld() {
        // The number search narrows the list to one row, so the single btnReset click targets 101.
        // The new password comes only in the SMS, and the old one is then refused.
        signIn("201");
        host.click("ivDisPassManagement");
        assertEquals("Password Manage", title());
        assertEquals(Arrays.asList("Anil Kumar Meena", "Pooja Verma", "Mohd Salim Khan"), texts("tvName"));
        host.type("etNumber", "94141");
        host.click("searchBtn");
        assertEquals(Arrays.asList("Anil Kumar Meena"), texts("tvName"));
        host.click("btnReset");
        String sms = lastSms();
        assertTrue(sms, sms.startsWith("SMS to 9414123456: Your new wallet password is "));
        // Keeps the word between " is " and the closing period, e.g. "... is abc123." yields
        // abc123.
        String password = sms.replaceAll(".* is (\\w+)\\.$", "$1");
        login("RT1001", "retail@123");
        assertEquals("Invalid user name or password", host.latestToast());
        assertScreen(LoginScreenActivity.class);
        login("RT1001", password);
        assertScreen(MainActivity.class);
    }

    @Test
    public void pinResetSendsANewPinThatPaysInsteadOfTheOld() {
        signIn("201");
        host.click("ivDisPinManagement");
        assertEquals("Pin Manage", title());
        tap("btnReset", 0);
        String sms = lastSms();
        assertTrue(sms, sms.startsWith("SMS to 9414123456: Your new wallet PIN is "));
        String pin = sms.replaceAll(".* is (\\d{4})\\.$", "$1");
        assertEquals("retail@123", host.server.user("101").get("password"));
        signIn("101");
        // Uses 0000 if the new PIN equals the old 1234, else 1234, so in every case this first PIN
        // differs from the new one and is refused.
        String cost = recharge("9876501234", "100", pin.equals("1234") ? "0000" : "1234");
        assertEquals("Invalid PIN", host.latestToast());
        assertEquals("5000.00", host.server.balance("101"));
        host.type("pinEdt", pin);
        host.click("price_dialog_pay_btn");
        // BigDecimal keeps the math exact: a shown cost of 98.50 would leave 4901.50, matching the
        // server's two-decimal string.
        assertEquals(new BigDecimal("5000.00").subtract(new BigDecimal(cost)).toString(), host.server.balance("101"));
    }

    @Test
    public void passwordManagementRefusesAnEmptySearchAndShowsWhenNothingMatches() {
        signIn("201");
        host.click("ivDisPassManagement");
        host.click("searchBtn");
        assertEquals("Please enter value", host.latestToast());
        host.type("etNumber", "0000000");
        host.click("searchBtn");
        assertEquals(View.VISIBLE, host.view("tvNodata").getVisibility());
        assertEquals(View.GONE, host.view("recyclerviewCommon").getVisibility());
    }
}
