/*
 * Lists the user's wallet ledger between the two dates on the screen. onCreate wires both date
 * fields through ReportActivity.setDateField, so each starts at today. It asks for the ledger once
 * at start and again on every search tap. ledgerReportAPI sends the request through CommanAsykTask
 * tagged "ledger", and the reply comes back to getResponse, which hands the rows to
 * ReportActivity.showRows to fill the shared list or show the no-data text.
 */
package com.tech.paysmeankur.activity.report;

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

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.report.adapter.LedgerAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.LedgerReportResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

/**
 * Every credit and debit of the user's wallet between the two dates, with the balance after each.
 */
public class LedgerReportActivity extends AppCompatActivity implements ApiResponse {
    EditText fromDateEdt, toDateEdt;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_report);
        prefs = new SharePreferenceClass(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Ledger Report");
        fromDateEdt = findViewById(R.id.report_from_date);
        toDateEdt = findViewById(R.id.report_to_date);
        ((RecyclerView) findViewById(R.id.recyclerviewCommon)).setLayoutManager(new LinearLayoutManager(this));
        ReportActivity.setDateField(fromDateEdt);
        ReportActivity.setDateField(toDateEdt);
        Button searchBtn = findViewById(R.id.report_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ledgerReportAPI();
            }
        });
        // Because both fields were just set to today, the first load covers a single day.
        ledgerReportAPI();
    }

    public void ledgerReportAPI() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            // The dates go as the yyyy-MM-dd text of the two fields, and "ledger" is the tag that
            // getResponse matches on.
            new CommanAsykTask(this).ledgerReportAPI("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), "",
                    fromDateEdt.getText().toString(), toDateEdt.getText().toString(), "ledger");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object request) {
        // Only the "ledger" tag is handled. The cast holds because the request under that tag is
        // the one that yields a LedgerReportResponse.
        if (request.equals("ledger")) {
            LedgerReportResponse ledger = (LedgerReportResponse) response;
            ReportActivity.showRows(this, ledger.getError(), ledger.getErrorMsg(), ledger.getLedgerReport(),
                    new LedgerAdapter(this, ledger.getLedgerReport(), "ledger"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this screen, returning to whichever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
