/*
 * Shows one of five date-ranged reports for the logged-in user in a single shared list, with the
 * report chosen by tab. Opening the screen, selecting a tab and tapping search all call
 * loadReport. It picks the request from the selected tab position and sends it through
 * CommanAsykTask with a string tag. The reply returns to getResponse, which matches the tag, casts
 * the body to its model and passes the rows and an adapter to showRows. Booking a complaint from a
 * history row goes through onClickItem, and its reply toasts the server message and reloads the
 * current tab.
 */
package com.tech.paysmeankur.activity.report;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.report.adapter.DayBookReportAdapter;
import com.tech.paysmeankur.activity.report.adapter.DisputeReportAdapter;
import com.tech.paysmeankur.activity.report.adapter.FundRequestAdapter;
import com.tech.paysmeankur.activity.report.adapter.PaymentRequestAdapter;
import com.tech.paysmeankur.activity.report.adapter.RechargeUtilityAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.RequestMoneyReportResponse.RequestMoneyReportResponse;
import com.tech.paysmeankur.model.SendMoneyReportResponse.FundTransferResponse;
import com.tech.paysmeankur.model.TransactionHistoryResponse.TransactionHistoryModel;
import com.tech.paysmeankur.model.report.DayBookReport;
import com.tech.paysmeankur.model.report.DisputeReportModel;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The reports, one tab each, for the range between the two dates: recharge and utility history
 * (with complaint booking), day book, disputes, fund transfers and payment requests.
 */
public class ReportActivity extends AppCompatActivity implements ApiResponse, RechargeUtilityAdapter.OnClickInterface {
    /**
     * This pair is sent first on every request this screen makes, including complaint booking.
     */
    private static final String USERNAME = "YOUR_API_USERNAME";
    private static final String PASSWORD = "YOUR_API_PASSWORD";
    TabLayout tabLayout;
    EditText fromDateEdt, toDateEdt;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        prefs = new SharePreferenceClass(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reports");
        tabLayout = findViewById(R.id.report_tab_layout);
        fromDateEdt = findViewById(R.id.report_from_date);
        toDateEdt = findViewById(R.id.report_to_date);
        ((RecyclerView) findViewById(R.id.recyclerviewCommon)).setLayoutManager(new LinearLayoutManager(this));
        setDateField(fromDateEdt);
        setDateField(toDateEdt);
        // The order of adding fixes the positions loadReport switches on: 0 is history, 1 day
        // book, 2 dispute, 3 fund transfer and 4 payment request.
        for (String name : new String[]{"Recharge & Utility", "Day Book", "Dispute", "Fund Transfer", "Payment Request"}) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        // Only a change of tab reloads the list; tapping the tab already selected does nothing, so
        // the search button is the way to refresh it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadReport();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        Button searchBtn = findViewById(R.id.report_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReport();
            }
        });
        // TabLayout selects the first tab added, but the listener was attached after the tabs, so
        // that selection fired nothing; this call makes the opening load, the history for today.
        loadReport();
    }

    /**
     * Shows today's date and opens a date picker on tap; the picked date is written yyyy-MM-dd.
     */
    static void setDateField(final EditText dateEdt) {
        // Each field gets its own format and Calendar, and the Calendar keeps the last picked date
        // so the dialog reopens on it rather than on today.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final Calendar calendar = Calendar.getInstance();
        // Because both fields start at today, a fresh screen asks for a one-day range.
        dateEdt.setText(format.format(calendar.getTime()));
        dateEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(dateEdt.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                        // The picker's month is zero-based, as Calendar.set expects, so no
                        // adjustment is needed: picking the fifth of March passes month 2 and day
                        // 5, which is written as -03-05 after the year.
                        calendar.set(year, month, day);
                        dateEdt.setText(format.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Offline, this only shows a toast, and the list keeps whatever it showed before.
     */
    public void loadReport() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        String from = fromDateEdt.getText().toString();
        String to = toDateEdt.getText().toString();
        CommanAsykTask task = new CommanAsykTask(this);
        // Any position other than 1 to 4 requests the history, including -1 when no tab is
        // selected, and that matches tab 0.
        switch (tabLayout.getSelectedTabPosition()) {
            case 1:
                task.getDayBookReport(USERNAME, PASSWORD, prefs.getUserId(), from, to, "dayBook");
                break;
            case 2:
                task.getDisputReport(USERNAME, PASSWORD, prefs.getUserId(), from, to, "", "dispute");
                break;
            case 3:
                task.getFundTransferReport(USERNAME, PASSWORD, prefs.getUserId(), from, to, "", "fundTransfer");
                break;
            case 4:
                task.fundReportList(USERNAME, PASSWORD, prefs.getUserId(), from, to, "", "paymentRequest");
                break;
            default:
                // Each request carries its own tag, and getResponse branches on the tag rather
                // than the current tab, so a reply is read with the model of the request that
                // produced it.
                task.getTransactionHistoryAPI(USERNAME, PASSWORD, prefs.getUserId(), from, to, "", "", "", "", "history");
        }
    }

    @Override
    public void onClickItem(String wallet_id) {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            // The wallet_id comes from the tapped history row, and "complaint" tags the reply for
            // getResponse.
            new CommanAsykTask(this).bookComplaint(USERNAME, PASSWORD, prefs.getUserId(), wallet_id, "complaint");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object request) {
        // Each branch casts the body to the model its tag's request returns; if a tag and a model
        // got out of step, the cast would throw ClassCastException.
        if (request.equals("history")) {
            TransactionHistoryModel history = (TransactionHistoryModel) response;
            showRows(this, history.getError(), history.getErrorMsg(), history.getAllHistory(),
                    new RechargeUtilityAdapter(this, history.getAllHistory(), "", this));
        } else if (request.equals("dayBook")) {
            DayBookReport dayBook = (DayBookReport) response;
            // The day book nests its rows one level down, so a missing report object becomes a
            // null list, which showRows treats as empty.
            List<DayBookReport.DayBookData.DayBookEntry> rows = dayBook.getDaybook_report() == null ? null : dayBook.getDaybook_report().getData();
            showRows(this, dayBook.getError(), dayBook.getError_msg(), rows, new DayBookReportAdapter(this, rows));
        } else if (request.equals("dispute")) {
            DisputeReportModel dispute = (DisputeReportModel) response;
            showRows(this, dispute.getError(), dispute.getError_msg(), dispute.getAll_dispute(),
                    new DisputeReportAdapter(this, dispute.getAll_dispute()));
        } else if (request.equals("fundTransfer")) {
            FundTransferResponse transfers = (FundTransferResponse) response;
            showRows(this, transfers.getError(), transfers.getErrorMsg(), transfers.getFundTransfered(),
                    new FundRequestAdapter(this, transfers.getFundTransfered()));
        } else if (request.equals("paymentRequest")) {
            RequestMoneyReportResponse requests = (RequestMoneyReportResponse) response;
            showRows(this, requests.getError(), requests.getErrorMsg(), requests.getFundRequest(),
                    new PaymentRequestAdapter(this, requests.getFundRequest()));
        } else if (request.equals("complaint")) {
            // This reply is a raw JsonObject with no model, and only its error_msg member is read.
            JsonObject complaint = (JsonObject) response;
            Toast.makeText(this, complaint.get("error_msg").getAsString(), Toast.LENGTH_SHORT).show();
            // Reloading the selected tab lets the list show the server's state after the booking.
            loadReport();
        }
    }

    /**
     * A refusal shows its message; an empty range shows the no-data text in place of the list.
     */
    static void showRows(AppCompatActivity screen, String error, String errorMsg, List<?> rows, RecyclerView.Adapter<?> adapter) {
        // A nonzero error code does not stop here: the toast is shown and any rows the reply
        // carries are still listed.
        if (!error.equalsIgnoreCase("0")) {
            Toast.makeText(screen, errorMsg, Toast.LENGTH_SHORT).show();
        }
        // Null and empty both count as empty; for example, a day book reply with no report object
        // reaches here as null.
        boolean empty = rows == null || rows.isEmpty();
        RecyclerView recyclerView = screen.findViewById(R.id.recyclerviewCommon);
        screen.findViewById(R.id.tvNodata).setVisibility(empty ? View.VISIBLE : View.GONE);
        // The visibility and the adapter both switch, so a previous report's rows never stay on
        // screen behind the no-data text.
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The caller builds an adapter even for an empty result, and here it is simply dropped.
        recyclerView.setAdapter(empty ? null : adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen instead of going through the navigation stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
