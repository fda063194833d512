/*
 * Requests the top-retailer records for the current month when the screen opens and shows them in
 * a list. onCreate saves the current month name and year; getRetailerList joins them into one
 * period string and sends it through CommanAsykTask. When the reply tagged "retailer" arrives,
 * getResponse fills the list, shows the no-data text, or shows the server's error message.
 */
package com.tech.paysmeankur.activity.distributer;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.TopRetailerAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.TopRetailerModel;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TopRetailerActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    SharePreferenceClass prefs;
    /**
     * Saved once in onCreate from the device clock, so the same period is used for every request
     * this screen makes.
     */
    String monthname;
    int year;
    ArrayList<TopRetailerModel.UnderRecord> retailerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_retailer);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        retailerList = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Top Retailer");

        // The "MMMM" pattern gives the month's full name as formatted for the device locale, so
        // the period text depends on the language setting.
        monthname = (String) DateFormat.format("MMMM", new Date());
        year = Calendar.getInstance().get(Calendar.YEAR);

        getRetailerList();
    }

    public void getRetailerList(){
        // The period key is sent as "<month name>-<year>"
        if (ConnectionDetector.isConnectingToInternet(this)) {
            CommanAsykTask commanAsykTask = new CommanAsykTask(this);
            commanAsykTask.topRetailer("API_USER_PLACEHOLDER", "API_PIN_PLACEHOLDER", prefs.getUserId(), monthname+"-"+year,"retailer");
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==android.R.id.home){
            finish();
            return true;
        }return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object requestType) {
        if (requestType.equals("retailer")){
            TopRetailerModel topRetailerModel = (TopRetailerModel)response;
            // An error value of "0" means success; any other value only shows the server's
            // error_msg.
            if(topRetailerModel.getError().equalsIgnoreCase("0")){
                if (topRetailerModel.getResult_data().size() !=0) {
                    retailerList = topRetailerModel.getResult_data();
                    // The adapter is given no click callback, so the rows only display data.
                    TopRetailerAdapter topRetailerAdapter = new TopRetailerAdapter(this, topRetailerModel.getResult_data());
                    recyclerviewCommon.setLayoutManager(new LinearLayoutManager(this));
                    recyclerviewCommon.setAdapter(topRetailerAdapter);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                }else {
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewCommon.setVisibility(View.GONE);
                }
            }else {
                Toast.makeText(this, topRetailerModel.getError_msg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
