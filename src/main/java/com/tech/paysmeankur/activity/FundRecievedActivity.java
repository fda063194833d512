/*
 * Shows the funds a user received between two dates, optionally narrowed by a reference number.
 * onCreate calls getCurrentDate, which fills both date fields with today, sends a first request
 * and installs pull-to-refresh; onCreate then builds the two date-picker listeners and sends a
 * second request. Every request reads the three text fields as they currently stand, and the
 * 'fundRecieved' reply in getResponse rebuilds the list or shows the no-data text. Both pickers
 * share myCalendar, so the To picker opens on whatever day was last chosen for either field.
 */
package com.tech.paysmeankur.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.FundReceivedAdapterAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.FundRecievedResponse.FundReceivedResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FundRecievedActivity extends AppCompatActivity implements ApiResponse, View.OnClickListener {
    @BindView(R.id.fundReceivedRefresh)
    SwipeRefreshLayout fundRefresh;

    @BindView(R.id.fund_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.fund_from_date)
    EditText fromDateEditText;

    @BindView(R.id.fund_to_date)
    EditText toDateEditText;

    @BindView(R.id.fund_no_data_text)
    TextView noDataText;

    @BindView(R.id.fund_search_btn)
    Button fund_search_btn;

    @BindView(R.id.fund_trans_id_edt)
    EditText referenceNumberEdt;

    SharePreferenceClass prefs;

    /**
     * date writes the To field and dateFrom writes the From field. They are assigned in onCreate
     * after getCurrentDate and are first needed when a date field is tapped.
     */
    DatePickerDialog.OnDateSetListener date, dateFrom;
    /**
     * A single calendar holds the last picked day for both fields; each picker starts from it and
     * writes back into it.
     */
    final Calendar myCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_recieved);
        ButterKnife.bind(this);

        prefs = new SharePreferenceClass(FundRecievedActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Fund Recieved");
        getCurrentDate();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only year, month and day are set; the time of day stays at whatever the calendar
                // already held.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelTodate();
            }

        };

        dateFrom = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelFromdate();
            }

        };

        fundReceivedAPI();


    }

    /**
     * Picked dates are written as yyyy/MM/dd in the US locale, unlike the yyyy-MM-dd text that
     * getCurrentDate puts in. Either way, the field text is sent to the server unchanged.
     */
    private void updateLabelTodate() {
        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        toDateEditText.setText(sdf.format(myCalendar.getTime()));
    }


    private void updateLabelFromdate() {

        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        fromDateEditText.setText(sdf.format(myCalendar.getTime()));
    }


    /**
     * Sets both fields to today as yyyy-MM-dd, so the first request covers a single day, and
     * requests it at once.
     */
    public void getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);
        fromDateEditText.setText(formattedDate);
        toDateEditText.setText(formattedDate);
        fundReceivedAPI();


        // The refresh spinner is hidden right after the request starts, not when the reply
        // arrives.
        fundRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fundReceivedAPI();
                fundRefresh.setRefreshing(false);

            }
        });
    }

    @OnClick({R.id.fund_from_date, R.id.fund_to_date, R.id.fund_search_btn})
    @Override
    public void onClick(View v) {
        // Each picker opens on myCalendar's current day, and the search button re-sends the
        // request with the fields as edited.
        switch (v.getId()) {
            case R.id.fund_from_date:

                new DatePickerDialog(FundRecievedActivity.this, dateFrom, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.fund_to_date:
                new DatePickerDialog(FundRecievedActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                break;

            case R.id.fund_search_btn:

                fundReceivedAPI();

                break;

        }
    }

    /**
     * The reference field is sent even when it is empty. The reply comes back through getResponse
     * tagged 'fundRecieved'; with no connection, only a toast is shown.
     */
    public void fundReceivedAPI() {

        if (ConnectionDetector.isConnectingToInternet(FundRecievedActivity.this)) {
            new CommanAsykTask(FundRecievedActivity.this).fundRecievedAPI("PARTNER_ID", "PARTNER_PASSWORD",
                    prefs.getUserId(), fromDateEditText.getText().toString(),
                    toDateEditText.getText().toString(), referenceNumberEdt.getText().toString(),
                    "fundRecieved");


        } else {
            Toast.makeText(FundRecievedActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void getResponse(Object mResult, Object mUrlType) {


        if (mUrlType.equals("fundRecieved")) {

            FundReceivedResponse fundRecievedResponse = (FundReceivedResponse) mResult;

            // Error '1' leaves the list and the no-data text as they were and only shows the
            // server message.
            if (fundRecievedResponse.getError().equalsIgnoreCase("1")) {
                Toast.makeText(FundRecievedActivity.this,fundRecievedResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
            } else {


                if (fundRecievedResponse.getAllTransactions().size() > 0) {
                    noDataText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    // A new adapter and layout manager are set on every successful reply, so the
                    // previous rows are replaced wholesale.
                    FundReceivedAdapterAdapter fundReceivedAdapterAdapter = new FundReceivedAdapterAdapter(FundRecievedActivity.this, fundRecievedResponse.getAllTransactions());

                    recyclerView.setLayoutManager(new LinearLayoutManager(FundRecievedActivity.this));

                    recyclerView.setAdapter(fundReceivedAdapterAdapter);

                } else {
                    // An empty result also hides the list and shows the no-data text, in addition
                    // to the toast.
                    Toast.makeText(FundRecievedActivity.this,"no Data",Toast.LENGTH_SHORT).show();
                    noDataText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }
        }

    }


}
