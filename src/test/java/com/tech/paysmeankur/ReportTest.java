/*
 * Checks the report screens against records made earlier in the same test: recharges, transfers,
 * payment requests and complaints. Each test signs in and makes its records through the app's own
 * screens. It then opens the tabbed report from layoutHome, or the ledger from layoutLedger, and
 * reads rows from the shared recyclerviewCommon list. The tab helper selects positions of
 * report_tab_layout by the constants below. rows counts a hidden list or one without an adapter as
 * empty, so the no-record state reads as zero rows.
 */
package com.tech.paysmeankur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tech.paysmeankur.activity.report.ReportActivity;
import com.tech.paysmeankur.activity.report.ReportDetailActivity;

import org.junit.Test;

public class ReportTest extends HostCase {

    /**
     * Positions of the tabs in report_tab_layout; the range test walks every one of them from
     * HISTORY to PAYMENT.
     */
    private static final int HISTORY = 0, DAY_BOOK = 1, DISPUTE = 2, TRANSFER = 3, PAYMENT = 4;

    private void rechargeAndClose(String number, String amount) {
        // 1234 is user 101's PIN. The success dialog is closed so that the next step starts from
        // the main screen.
        recharge(number, amount, "1234");
        host.click("success_ok_btn");
    }

    private void tab(int position) {
        ((TabLayout) host.view("report_tab_layout")).getTabAt(position).select();
        // Settling comes before any row is read, so the rows belong to the tab just selected.
        host.settle();
    }

    private int rows() {
        RecyclerView list = host.view("recyclerviewCommon");
        // A hidden list counts as empty even if an adapter from an earlier load still holds items.
        return list.getVisibility() != View.VISIBLE || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private void range(int[] from, int[] to) {
        host.click("report_from_date");
        // Months are 1-based here: {2020, 1, 1} is shown as 2020-01-01.
        host.pickDate(from[0], from[1], from[2]);
        host.click("report_to_date");
        host.pickDate(to[0], to[1], to[2]);
        host.click("report_search_btn");
    }

    private void assertNoRows() {
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, host.view("tvNodata").getVisibility());
        assertEquals("No record found", host.text("tvNodata"));
    }

    @Test
    public void historyShowsRechargeOpensDetailAndBooksComplaintIntoDisputes() {
        signIn("101");
        rechargeAndClose("9414123456", "100");
        host.click("layoutHome");
        assertScreen(ReportActivity.class);
        assertEquals(1, rows());
        assertEquals("₹100.00", host.text("tvAmount"));
        assertEquals("Retailer Name: Anil Kumar Meena", host.text("tvRetailerName"));
        assertEquals(R.drawable.right_icon, shadowOf(host.view("ivRight").getBackground()).getCreatedFromResId());
        // The order id is kept so it can be matched in the detail screen and in the dispute tab.
        String order = host.text("tvOrderId");

        host.clickText("9414123456");
        assertScreen(ReportDetailActivity.class);
        String detail = host.text("tvDetail");
        // A recharge of 100 costs 96, so the detail shows the balance going from 5000.00 to
        // 4904.00.
        assertTrue(detail, detail.contains("Order ID: " + order) && detail.contains("Operator: BSNL")
                && detail.contains("Status: Success") && detail.contains("Disputed: No")
                && detail.contains("Old Balance: ₹5000.00") && detail.contains("New Balance: ₹4904.00"));
        host.back();

        assertEquals(View.VISIBLE, host.view("btnComplain").getVisibility());
        // Booking a complaint hides the button, so a recharge can be disputed only once; its
        // detail then reads Disputed: Yes.
        host.click("btnComplain");
        assertEquals("Complaint booked successfully", host.latestToast());
        assertEquals(View.GONE, host.view("btnComplain").getVisibility());
        host.clickText("9414123456");
        assertTrue(host.text("tvDetail").contains("Disputed: Yes"));
        host.back();
        // The dispute tab lists the same order id and number, with status Pending.
        tab(DISPUTE);
        assertEquals(1, rows());
        assertEquals(order, host.text("tvTransactionId"));
        assertEquals("9414123456", host.text("tvRechargeNumber"));
        assertEquals("Pending", host.text("tvDisputeStatus"));
    }

    @Test
    public void dayBookSumsTheRecordedRechargesPerService() {
        signIn("101");
        // Two recharges of one service make a single row of 100 + 50 = 150. The debits of 96 and
        // 48 leave 5000 − 144 = 4856.00, and the commission of 6.00 is the 4 + 2 by which the
        // debits fell short of the amounts.
        rechargeAndClose("9414123456", "100");
        rechargeAndClose("9414123456", "50");
        host.click("layoutHome");
        tab(DAY_BOOK);
        assertEquals(1, rows());
        assertEquals("Prepaid", host.text("tvServiceName"));
        assertEquals("2", host.text("tvTotalHits"));
        assertEquals("₹150.00", host.text("tvTotalAmount"));
        assertEquals("₹2", host.text("tvSuccessHits"));
        assertEquals("0", host.text("tvFailedHits"));
        assertEquals("₹0.00", host.text("tvFailedAmount"));
        assertEquals("0", host.text("tvPendingHits"));
        assertEquals("₹0.00", host.text("tvPendingAmount"));
        assertEquals("₹6.00", host.text("tvCommission"));
        assertEquals("4856.00", host.server.balance("101"));
    }

    @Test
    public void fundTransferReportShowsTheTransferWithOldAndNewBalance() {
        signIn("101");
        // 9461234567 is the mobile of Pooja Verma (RT1002), who receives the 200.
        sendMoney("layoutSendMoney", "9461234567", "200", "REF1");
        assertEquals("4800.00", host.server.balance("101"));
        host.click("layoutHome");
        tab(TRANSFER);
        assertEquals(1, rows());
        assertEquals("Pooja Verma", host.text("tvUserName"));
        assertEquals("RT1002", host.text("tvUserCode"));
        assertEquals("₹200.00", host.text("tvFundAmount"));
        // tvRemainPre is the sender's balance before the transfer.
        assertEquals("₹5000.00", host.text("tvRemainPre"));
        assertEquals("₹4800.00", host.text("tvNewBalance"));
        assertEquals("IMPS", host.text("tvPaymentMode"));
        assertEquals("REF1", host.text("tvReferenceNo"));
    }

    @Test
    public void paymentRequestReportShowsTheRequestWithItsStatus() {
        signIn("101");
        host.click("layoutRequestMoney");
        host.type("etReferenceAmount", "REF2");
        host.type("etAmount", "300");
        host.click("receive_payment_mode_spinner");
        host.clickText("IMPS");
        host.click("bank_spinner");
        host.clickText("STATE BANK OF INDIA(30451287764)");
        host.click("request_btn");
        assertEquals("Request submitted successfully", host.latestToast());
        host.back();
        host.click("layoutHome");
        tab(PAYMENT);
        assertEquals(1, rows());
        assertEquals("₹300.00", host.text("tvFundAmount"));
        assertEquals("Pending", host.text("tvStatus"));
        assertEquals("REF2", host.text("tvReferenceNo"));
        assertEquals("STATE BANK OF INDIA(30451287764)", host.text("tvBankDetail"));
        assertEquals("5000.00", host.server.balance("101"));
    }

    @Test
    public void ledgerShowsCreditsAndDebitsWithTheRunningBalance() {
        signIn("201");
        // The distributor first sends 1000 to user 101's mobile, so 101's ledger opens with a
        // credit.
        sendMoney("ivDisFundTransfer", "9414123456", "1000", "REF3");
        signIn("101");
        rechargeAndClose("9414123456", "100");
        sendMoney("layoutSendMoney", "9461234567", "200", "REF1");
        host.click("layoutLedger");
        assertEquals(3, rows());
        RecyclerView list = host.view("recyclerviewCommon");
        // Rows are oldest first, with a running balance: the credit of 1000 gives 6000.00, the
        // recharge of 100 debits 96 to reach 5904.00, and the transfer debits 200 to reach
        // 5704.00.
        String[][] expected = {{"₹0.00", "₹1000.00", "₹6000.00"}, {"₹96.00", "₹0.00", "₹5904.00"},
                {"₹200.00", "₹0.00", "₹5704.00"}};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            String[] shown = {text(row, R.id.tvDebit), text(row, R.id.tvCredit), text(row, R.id.tvBalance)};
            assertEquals(String.join(",", expected[i]), String.join(",", shown));
        }
        assertEquals("5704.00", host.server.balance("101"));
    }

    /**
     * Reads one view inside a single row, because every row repeats the same ids.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rangeWithNothingInItShowsNoRowsOnEveryReportAndTheLedger() {
        signIn("101");
        rechargeAndClose("9414123456", "100");
        host.click("layoutHome");
        // January 2020 lies before every record. The loop also proves that the range stays set
        // while tabs change, since an unfiltered history tab would show one row.
        range(new int[]{2020, 1, 1}, new int[]{2020, 1, 31});
        assertEquals("2020-01-01", host.text("report_from_date"));
        assertEquals("2020-01-31", host.text("report_to_date"));
        for (int t = HISTORY; t <= PAYMENT; t++) {
            tab(t);
            assertNoRows();
        }
        host.back();
        host.click("layoutLedger");
        // The ledger has its own date fields: without a range it shows the one recharge, and with
        // the range it shows nothing.
        assertEquals(1, rows());
        range(new int[]{2020, 1, 1}, new int[]{2020, 1, 31});
        assertNoRows();
    }

    @Test
    public void distributorSeesItsRetailersRechargesAndItsOwnTransfersOnly() {
        signIn("101");
        rechargeAndClose("9414123456", "100");
        sendMoney("layoutSendMoney", "9461234567", "200", "REF1");
        // The distributor's history includes its retailer 101's recharge, but the day book and the
        // transfer report count only the distributor's own records.
        signIn("201");
        host.click("layoutHome");
        assertEquals(1, rows());
        assertEquals("Retailer Name: Anil Kumar Meena", host.text("tvRetailerName"));
        tab(DAY_BOOK);
        assertNoRows();
        tab(TRANSFER);
        assertNoRows();
    }

    @Test
    public void refusedReportSaysWhyAndShowsNoRows() {
        signIn("101");
        // An id the server does not know is refused with "Invalid user", and the report and the
        // ledger then show the no-record state.
        prefs().setUserId("999");
        host.click("layoutHome");
        assertEquals("Invalid user", host.latestToast());
        assertNoRows();
        host.back();
        host.click("layoutLedger");
        assertEquals("Invalid user", host.latestToast());
        assertNoRows();
    }
}
