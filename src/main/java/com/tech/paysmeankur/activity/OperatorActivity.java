/*
 * Loads and lists the operators for a type passed in the launching intent. onCreate sets up the
 * toolbar, reads the "operatorType" extra and calls getOperator, which sends a request through
 * CommanAsykTask with this activity as the ApiResponse receiver and the tag "getOperator".
 * getResponse acts only on that tag: when the error field is "0" it fills the RecyclerView with an
 * OperatorAdapter over the returned providers, otherwise it shows the no-data text instead. The up
 * button closes the activity.
 */
package com.tech.paysmeankur.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.OperatorAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.GetProviderResponse.GetProviderResponse;
import com.tech.paysmeankur.model.GetProviderResponse.Providers;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class OperatorActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    SharePreferenceClass prefs;
    List<Providers> operatorList;
    String operatorType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        operatorList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Select Operator");
        // When the intent carries no extras, getExtras() returns null; the caught exception leaves
        // operatorType null and the request is still sent with that null type.
        try {
            operatorType = getIntent().getExtras().getString("operatorType");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        getOperator();

    }

    private void getOperator() {
        // Without a connection no request is made, so nothing is loaded and only a short toast
        // appears.
        if (ConnectionDetector.isConnectingToInternet(OperatorActivity.this)) {
            new CommanAsykTask(OperatorActivity.this).getOperator("API_USERNAME_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER", operatorType, "getOperator");
        } else {
            Toast.makeText(OperatorActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object o, Object tag) {
        // Only results carrying the same tag string passed in getOperator are handled; any other
        // tag is ignored.
        if (tag.equals("getOperator")) {
            GetProviderResponse getProviderResponseObj = (GetProviderResponse) o;
            // The error field is compared case-insensitively with "0"; any other value, for
            // example "1", hides the list and shows tvNodata.
            if (getProviderResponseObj.getError().equalsIgnoreCase("0")) {
                operatorList = getProviderResponseObj.getProviders();
                // The layout manager and adapter are created here on every successful response
                // rather than once in onCreate.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(OperatorActivity.this);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                OperatorAdapter adapter = new OperatorAdapter(OperatorActivity.this, operatorList);
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
