/*
 * Shows a one-column list of choices whose source depends on the "mode" extra: a fixed list of
 * five payment modes, the user's bank accounts from the server, or the states (circles) from the
 * server. Fixed modes are shown at once in onCreate. The two server lists are requested through
 * CommanAsykTask with the tags "bankInfo" and "circle", and getResponse() builds the list when the
 * answer arrives. In each case the strings go to a DropDownAdapter with the type "payment", "bank"
 * or "state", and the mode also becomes the toolbar title.
 */
package com.tech.paysmeankur.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.DropDownAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.GetBankResponse.BankDetail;
import com.tech.paysmeankur.model.GetBankResponse.GetBankResponse;
import com.tech.paysmeankur.model.GetCircleResponse.CircleName;
import com.tech.paysmeankur.model.GetCircleResponse.GetCircleResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class SelectDropDownActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    /**
     * paymentModelList holds the fixed modes, and bankNameList collects the server items for both
     * the bank and the state lists, since onCreate loads only one of them per screen.
     */
    List<String> paymentModelList;
    List<String> bankNameList;
    /**
     * Set from the "mode" extra and matched below ignoring case, so "Select bank" and "Select
     * Bank" both load banks.
     */
    String selectType;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_drop_down);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        try {
            if (getIntent().getExtras() != null) {
                selectType = getIntent().getExtras().getString("mode");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        getSupportActionBar().setTitle(selectType);
        paymentModelList = new ArrayList<>();
        bankNameList = new ArrayList<>();
        // A mode that matches none of the three branches leaves the list without an adapter, so
        // nothing is shown.
        if (selectType.equalsIgnoreCase("Select Payment Mode")) {
            paymentModelList.add("NEFT/RTGS");
            paymentModelList.add("IMPS");
            paymentModelList.add("Same Bank Transfer");
            paymentModelList.add("Cash Deposit");
            paymentModelList.add("Cheque");
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SelectDropDownActivity.this);
            recyclerviewCommon.setLayoutManager(mLayoutManager);
            recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
            // The third argument is the type string passed to DropDownAdapter along with the list.
            DropDownAdapter adapter = new DropDownAdapter(SelectDropDownActivity.this, paymentModelList, "payment");
            recyclerviewCommon.setAdapter(adapter);
        } else if (selectType.equalsIgnoreCase("Select bank")) {
            getBankAPI();
        } else if (selectType.equalsIgnoreCase("Select State")) {
            getCircleAPI();
        }
    }

    private void getCircleAPI() {
        if (ConnectionDetector.isConnectingToInternet(SelectDropDownActivity.this)) {
            // The tag "circle" routes the answer to the matching branch of getResponse().
            new CommanAsykTask(SelectDropDownActivity.this).getCircle("API_USERNAME", "API_PASSWORD", "circle");
        } else {
            // When offline no request is sent and the list stays empty.
            Toast.makeText(SelectDropDownActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getBankAPI() {
        if (ConnectionDetector.isConnectingToInternet(SelectDropDownActivity.this)) {
            // Bank details are requested for the user id stored in prefs, with the tag "bankInfo".
            new CommanAsykTask(SelectDropDownActivity.this).getBankAPI("API_USERNAME", "API_PASSWORD", prefs.getUserId(), "bankInfo");
        } else {
            Toast.makeText(SelectDropDownActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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

    @Override
    public void getResponse(Object body, Object tag) {
        if (tag.equals("bankInfo")) {
            GetBankResponse response = (GetBankResponse) body;
            // Error code "0" means success; any other code only shows the server message and
            // leaves the list empty.
            if (response.getError().equalsIgnoreCase("0")) {
                List<BankDetail> bankDetailList = response.getBankDetails();
                for (int i = 0; i < bankDetailList.size(); i++) {
                    // Each entry is the bank name in upper case followed by the account number in
                    // brackets; for example, name "sbi" and account "1234" give "SBI(1234)".
                    bankNameList.add(bankDetailList.get(i).getBankName().toUpperCase() + "(" + bankDetailList.get(i).getAccountNo() + ")");
                }
                // The layout manager and adapter are set only once data arrives, so the list is
                // blank while the request is pending.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SelectDropDownActivity.this);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                DropDownAdapter adapter = new DropDownAdapter(SelectDropDownActivity.this, bankNameList, "bank");
                recyclerviewCommon.setAdapter(adapter);
            } else {
                Toast.makeText(this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (tag.equals("circle")) {
            // Each circle name is added unchanged, into the same list the bank branch uses.
            GetCircleResponse response = (GetCircleResponse) body;
            List<CircleName> circleNameList = response.getCircleName();
            for (int i = 0; i < circleNameList.size(); i++) {
                bankNameList.add(circleNameList.get(i).getCircleName());
            }
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SelectDropDownActivity.this);
            recyclerviewCommon.setLayoutManager(mLayoutManager);
            recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
            DropDownAdapter adapter = new DropDownAdapter(SelectDropDownActivity.this, bankNameList, "state");
            recyclerviewCommon.setAdapter(adapter);
        }
    }
}
