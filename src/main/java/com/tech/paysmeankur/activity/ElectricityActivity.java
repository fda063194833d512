/*
 * Runs the electricity bill screen: the user picks a state, then a provider for that state, enters
 * an account number and a mobile number, fetches the bill and pays it. Choosing a state in
 * SelectDropDownActivity (request 100) triggers a provider download, and OperatorActivity (request
 * 101) sets the provider label. Each CommanAsykTask call reports back through getResponse, tagged
 * with the string given as its last argument. operatorList and operatorIdList are shared parallel
 * lists rebuilt by each provider reply, and both fetchBill and postpaidRechargeAPI map the
 * provider label back to its id through them. The amount paid is whatever etBillingUnit holds,
 * normally filled by a successful fetch.
 */
package com.tech.paysmeankur.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.DthInfoResponse.DthInfoResponse;
import com.tech.paysmeankur.model.GetCircleResponse.GetCircleResponse;
import com.tech.paysmeankur.model.GetProviderResponse.GetProviderResponse;
import com.tech.paysmeankur.model.GetProviderResponse.Providers;
import com.tech.paysmeankur.model.PrepaidRechargeResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class ElectricityActivity extends AppCompatActivity implements View.OnClickListener,
        ApiResponse {
    ArrayList circleList;
    SharePreferenceClass prefs;
    @BindView(R.id.layoutContact)
    LinearLayout layoutContact;
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.spinner_Operator)
    TextView spinner_Operator;
    @BindView(R.id.spinner_state)
    TextView spinner_state;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.btnFetchRecharge)
    Button btnFetchRecharge;
    @BindView(R.id.etBillingUnit)
    EditText etBillingUnit;
    /**
     * Parallel lists: the name at index i belongs to the id at index i, and index 0 always holds a
     * placeholder name with an empty id.
     */
    ArrayList<String> operatorList, operatorIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity);
        ButterKnife.bind(this);

        prefs = new SharePreferenceClass(ElectricityActivity.this);
        circleList = new ArrayList();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Electricity Recharge");
        operatorList = new ArrayList<>();
        operatorIdList = new ArrayList<>();


        // The placeholder keeps both lists aligned from the start, before any provider reply
        // arrives.
        operatorIdList.add("");
        operatorList.add("Select Service Provider");

        spinner_Operator.setText("Select Operator");

        spinner_state.setText("Select State");

        spinner_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ElectricityActivity.this, SelectDropDownActivity.class);
                intent.putExtra("mode", "Select State");
                startActivityForResult(intent, 100);
            }
        });
        // The picker is skipped only when the label reads exactly 'Select Service Provider',
        // ignoring case and surrounding spaces. Otherwise the current state label is handed over
        // as operatorType.
        spinner_Operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spinner_Operator.getText().toString().trim().equalsIgnoreCase("Select Service Provider")) {

                } else {
                    Intent intent = new Intent(ElectricityActivity.this, OperatorActivity.class);
                    intent.putExtra("operatorType", "" + spinner_state.getText().toString());
                    startActivityForResult(intent, 101);
                }
            }
        });
    }

    /**
     * Requests providers for the state label as displayed. The reply lands in getResponse under
     * 'getOperator'; with no connection, the lists keep their previous contents.
     */
    private void getOperator() {
        if (ConnectionDetector.isConnectingToInternet(ElectricityActivity.this)) {
            new CommanAsykTask(ElectricityActivity.this).getOperatorElectricity("PARTNER_ID", "PARTNER_PASSWORD", spinner_state.getText().toString(), "getOperator");
        } else {
            Toast.makeText(ElectricityActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The toolbar's up arrow closes the screen; other items go to the default handling.
     */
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

    /**
     * Both buttons reach here through the ButterKnife binding, and each action runs only after
     * isValid() passes.
     */
    @Override
    @OnClick({R.id.btnFetchRecharge, R.id.btnRecharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRecharge:
                if (isValid()) {
                    postpaidRechargeAPI();
                }
                break;

            case R.id.btnFetchRecharge:
                if (isValid()) {
                    fetchBill();
                }
                break;
        }
    }


    /**
     * Maps the provider label to its id by a trimmed, case-insensitive match against operatorList,
     * and the first hit wins. With names ['Select Service Provider', 'A'] and ids ['', '7'], a
     * label of 'a' yields '7'. A label matching no entry, or matching the placeholder, leaves the
     * id empty, and it is sent that way.
     */
    private void fetchBill() {
        String operatorId = "";
        for (int i = 0; i < operatorList.size(); i++) {
            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                operatorId = operatorIdList.get(i);
                break;
            }
        }
        if (ConnectionDetector.isConnectingToInternet(ElectricityActivity.this)) {
            new CommanAsykTask(ElectricityActivity.this).getFetchBill("PARTNER_ID", "PARTNER_PASSWORD", prefs.getUserId(),
                    operatorId, "1", etMobileNumber.getText().toString().trim(), etNumber.getText().toString().trim(),
                    spinner_state.getText().toString(), "fetchBill");
        } else {
            Toast.makeText(ElectricityActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks only the trimmed account and mobile fields, in that order, and toasts the first one
     * found empty. State, provider and amount are not looked at.
     */
    private boolean isValid() {
        if (etNumber.getText().toString().trim().length() == 0) {
            Toast.makeText(ElectricityActivity.this, "Account/Customer Number Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etMobileNumber.getText().toString().trim().length() == 0) {
            Toast.makeText(ElectricityActivity.this, "Mobile Number Required", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Dispatches on the tag each request was started with. The provider and user-info branches
     * treat an error value of '1' as failure, while the bill branch treats '0' as success.
     */
    @Override
    public void getResponse(Object mResult, Object mUrlType) {
        if (mUrlType.equals("getOperator")) {
            GetProviderResponse postpaidResponse = (GetProviderResponse) mResult;
            if (postpaidResponse.getError().equalsIgnoreCase("1")) {
                // On failure the lists are reset to the placeholder alone, so a provider label
                // chosen for an earlier state no longer maps to an id.
                operatorList = new ArrayList<>();
                operatorIdList = new ArrayList<>();
                operatorIdList.add("");
                operatorList.add("Select Service Provider");
                Toast.makeText(ElectricityActivity.this, postpaidResponse.getErrorMsg(),
                        Toast.LENGTH_SHORT).show();
            } else {
                List<Providers> operatorResponse = postpaidResponse.getProviders();
                operatorList = new ArrayList<>();
                operatorIdList = new ArrayList<>();
                operatorIdList.add("");
                operatorList.add("Select Service Provider");
                // Each provider appends its id and its name at the same index, which keeps the two
                // lists aligned.
                for (int i = 0; i < operatorResponse.size(); i++) {
                    String operatorName = operatorResponse.get(i).getName();
                    operatorIdList.add(operatorResponse.get(i).getProviderId());
                    operatorList.add(operatorName);
                }
            }
        } else if (mUrlType.equals("userInfo")) {
            DthInfoResponse postpaidResponse = (DthInfoResponse) mResult;
            // Either outcome only shows a toast; nothing on screen changes.
            if (postpaidResponse.getError().equalsIgnoreCase("1")) {
                Toast.makeText(ElectricityActivity.this, postpaidResponse.getErrorMsg(),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ElectricityActivity.this, "Something went wrong. Please try again.",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (mUrlType.equals("fetchBill")) {
            // The fetched bill's amount fills the amount field that Pay sends.
            GetCircleResponse billResponse = (GetCircleResponse) mResult;
            // The server message is shown whatever the outcome, but the amount is copied only when
            // error is '0'.
            Toast.makeText(ElectricityActivity.this, billResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
            if (billResponse.getError().equalsIgnoreCase("0")) {
                etBillingUnit.setText(billResponse.getAmount());
            }
        } else if (mUrlType.equals("recharge")) {
            PrepaidRechargeResponse payResponse = (PrepaidRechargeResponse) mResult;
            // Only the server message is shown; the entered fields are left as they were.
            Toast.makeText(ElectricityActivity.this, payResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same label-to-id lookup as fetchBill, then sends the trimmed etBillingUnit text as
     * the amount along with the account number. An empty amount field is sent as it is.
     */
    public void postpaidRechargeAPI() {
        String operatorId = "";
        for (int i = 0; i < operatorList.size(); i++) {
            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                operatorId = operatorIdList.get(i);
                break;
            }
        }
        if (ConnectionDetector.isConnectingToInternet(ElectricityActivity.this)) {
            new CommanAsykTask(ElectricityActivity.this).prepaidRecharge("PARTNER_ID", "PARTNER_PASSWORD", prefs.getUserId(),
                    etBillingUnit.getText().toString().trim(), etNumber.getText().toString().trim(), operatorId, "", "",
                    prefs.getuserPin(), "recharge");
        } else {
            Toast.makeText(ElectricityActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a picker that returns no Intent reaches these cases with
        // null data. The NullPointerException is caught and logged, and the label stays unchanged.
        switch (requestCode) {
            case 100:
                try {
                    Bundle bundle = data.getExtras();
                    spinner_state.setText(bundle.getString("operatorName"));
                    // Provider lists are reloaded right after the state label changes, so they
                    // follow the newly shown state.
                    getOperator();
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }
                break;
            case 101:
                try {
                    spinner_Operator.setText(data.getExtras().getString("operatorName"));
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }
                break;
        }
    }
}
