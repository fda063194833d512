/*
 * Lays out one recharge or utility transaction as labelled lines in a single TextView, reading an
 * AllHistory object from the starting intent; the up arrow closes the screen.
 */
package com.tech.paysmeankur.activity.report;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.TransactionHistoryResponse.AllHistory;

/**
 * The details of one row of the recharge and utility history, handed in as "reportDetail".
 */
public class ReportDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Transaction Detail");
        // The starting intent must carry an AllHistory under this key, because the getters below
        // are called on it with no null check.
        AllHistory detail = (AllHistory) getIntent().getSerializableExtra("reportDetail");
        // This symbol is placed in front of the amount, the total and both balances; an amount of
        // 10 reads as the symbol followed by 10.
        String rupee = getResources().getString(R.string.rupees_symble);
        TextView tvDetail = findViewById(R.id.tvDetail);
        // Each value is joined as it is, so a getter that returns null prints the word "null" on
        // its line.
        tvDetail.setText("Order ID: " + detail.getWalletId()
                + "\nDate: " + detail.getTransactionDate()
                + "\nNumber: " + detail.getMobileNumber()
                + "\nOperator: " + detail.getProvider_name()
                + "\nAmount: " + rupee + detail.getAmount()
                + "\nTotal Amount: " + rupee + detail.getTotal_amount()
                + "\nOperator ID: " + detail.getOpid()
                + "\nStatus: " + detail.getStatus()
                + "\nDisputed: " + detail.getDisputed()
                + "\nOld Balance: " + rupee + detail.getUser_old_balance()
                + "\nNew Balance: " + rupee + detail.getUser_new_balance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
