/*
 * Shows the signed-in user's bank details in a list. onCreate sets up the toolbar and views, then
 * getBankInfoAPI sends a request tagged "bankInfo" with the stored user id. getResponse receives
 * the parsed GetBankResponse and, unless its error flag is "1", builds a fresh BankInfoAdapter for
 * the list. Pulling the SwipeRefreshLayout repeats the same request.
 */
package com.tech.paysmeankur.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.BankInfoAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.GetBankResponse.BankDetail;
import com.tech.paysmeankur.model.GetBankResponse.GetBankResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class BankInfoActivity extends AppCompatActivity implements ApiResponse {

    RecyclerView recyclerView;
    SwipeRefreshLayout bankInfoRefresh;
    List<BankDetail> bankDetailList;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);
        prefs = new SharePreferenceClass(BankInfoActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Bank Info");

        // Starts empty so the field is not null before the first response replaces it.
        bankDetailList = new ArrayList<>();
        recyclerView = findViewById(R.id.bank_info_recycler);
        bankInfoRefresh = findViewById(R.id.bankInfoRefresh);
        // The first load runs before the refresh listener is set, so only later pulls go through
        // onRefresh.
        getBankInfoAPI();
        bankInfoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBankInfoAPI();
                // The spinner is cleared as soon as the request has been started, not when the
                // response arrives.
                bankInfoRefresh.setRefreshing(false);
            }
        });

    }

    public void getBankInfoAPI() {
        // Without a connection nothing is sent and the list already on screen stays as it is.
        if (ConnectionDetector.isConnectingToInternet(BankInfoActivity.this)) {
           new CommanAsykTask(BankInfoActivity.this).getBankInfo("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), "bankInfo");
        } else {
            Toast.makeText(BankInfoActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object myClass, Object myTag) {
        // Only the "bankInfo" tag passed in getBankInfoAPI is handled; any other tag is ignored.
        if (myTag.equals("bankInfo")) {
            GetBankResponse response = (GetBankResponse) myClass;
            if (response.getError().equals("1")) {
                Toast.makeText(BankInfoActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();

            } else {
                bankDetailList = response.getBankDetails();
                // A null list leaves the adapter from an earlier response in place. A non-null
                // list, even an empty one, replaces it with a new adapter and layout manager.
                if (bankDetailList != null) {
                    BankInfoAdapter adapter = new BankInfoAdapter(BankInfoActivity.this,bankDetailList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(adapter);
                }

            }
        }

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
