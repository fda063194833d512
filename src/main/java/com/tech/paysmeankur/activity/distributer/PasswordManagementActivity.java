/*
 * Finds retailers by a typed number and resets a chosen retailer's password or pin on the server.
 * The "type" extra given at launch is stored in apiType and sent with every reset request; the
 * value "pin", in any case, also changes the screen title. The list is fetched once on create with
 * the search field's current text, and again on each search-button press when the input is not
 * empty. Replies come back through getResponse under the tags "retailerList" or "resetPassword",
 * and row taps reach onItemClick, which looks up the position in retailerList.
 */
package com.tech.paysmeankur.activity.distributer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.PasswordManagementAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.DistributerRetailerModel;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;

public class PasswordManagementActivity extends AppCompatActivity implements ApiResponse, PasswordManagementAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    SharePreferenceClass prefs;
    /**
     * Replaced by each successful, non-empty list; onItemClick reads it by row position.
     */
    ArrayList<DistributerRetailerModel.RetailerDetaile> retailerList;
    /**
     * Stays empty if the "type" extra is absent or cannot be read, and in that case reset requests
     * carry an empty type.
     */
    String apiType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_management);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        retailerList = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Password Manage");

        // The "type" extra selects between password and pin reset
        try{
            // If the extras bundle or the "type" value is missing, the exception is caught here,
            // which leaves the title "Password Manage" and apiType empty.
            if (getIntent().getExtras().getString("type").equalsIgnoreCase("pin")) {
                actionBar.setTitle("Pin Manage");
                // Both branches store the same extra; only the title differs between them.
                apiType = getIntent().getExtras().getString("type");
            }else {
                apiType = getIntent().getExtras().getString("type");
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // This first request sends whatever etNumber holds when the screen is created.
        getRetailerList();
    }

    private void getRetailerList(){
            if (ConnectionDetector.isConnectingToInternet(this)) {
                CommanAsykTask commanAsykTask = new CommanAsykTask(this);
                // The trimmed text of the number field is sent as the search value.
                commanAsykTask.getRetailerList("API_USER_PLACEHOLDER", "API_PIN_PLACEHOLDER", prefs.getUserId(), etNumber.getText().toString().trim(), "retailerList");
            } else
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int position) {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            CommanAsykTask commanAsykTask = new CommanAsykTask(this);
            // For example, tapping row 0 sends retailerList.get(0)'s user id along with apiType,
            // such as "pin".
            commanAsykTask.resetPassword("API_USER_PLACEHOLDER", "API_PIN_PLACEHOLDER", prefs.getUserId(),retailerList.get(position).getUser_id(),apiType ,"resetPassword");
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getResponse(Object response, Object requestType) {
        if (requestType.equals("retailerList")){
            try {
                DistributerRetailerModel distributerRetailerModel = (DistributerRetailerModel) response;
                // A null user_list is handled like an empty one and shows the no-data text, before
                // the error code is even checked.
                if(distributerRetailerModel.getUser_list() != null) {
                    if (distributerRetailerModel.getError().equalsIgnoreCase("0")) {
                        if (distributerRetailerModel.getUser_list().size() != 0) {
                            retailerList = distributerRetailerModel.getUser_list();
                            // Passing this activity as the listener sends row taps back to
                            // onItemClick.
                            PasswordManagementAdapter passwordManagementAdapter = new PasswordManagementAdapter(this, distributerRetailerModel.getUser_list(), this);
                            recyclerviewCommon.setLayoutManager(new LinearLayoutManager(this));
                            recyclerviewCommon.setAdapter(passwordManagementAdapter);
                            recyclerviewCommon.setVisibility(View.VISIBLE);
                            tvNodata.setVisibility(View.GONE);
                        } else {
                            tvNodata.setVisibility(View.VISIBLE);
                            recyclerviewCommon.setVisibility(View.GONE);
                        }


                    } else {
                        Toast.makeText(this, distributerRetailerModel.getError_msg(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewCommon.setVisibility(View.GONE);
                }

                }catch(Exception e){
                    e.printStackTrace();
                }

        }else if(requestType.equals("resetPassword")){
            try{
                JsonObject resetPasswordRes = (JsonObject) response;
                // Success and failure both show the server's error_msg text. Any failed cast or
                // missing key is caught and only logged.
                if(resetPasswordRes.get("error").getAsString().equals("0")){
                    Toast.makeText(this, resetPasswordRes.get("error_msg").toString(), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, resetPasswordRes.get("error_msg").toString(), Toast.LENGTH_SHORT).show();
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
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
    @OnClick( R.id.searchBtn)
    public void onClick(View view) {
        if (view.getId() == R.id.searchBtn){
            // Input made only of spaces counts as empty after trimming, so it shows the prompt
            // instead of sending a request.
            if (etNumber.getText().toString().trim().length()!=0){
                getRetailerList();
            }else {
                Toast.makeText(this, "Please enter value", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
