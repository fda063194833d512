/*
 * Shows the retailers under the logged-in user and lets the user change each retailer's status.
 * The list is requested when the screen is created, and again when a result with request code 100
 * comes back OK. A "Master Distributor" user is served by the distributor endpoint and every other
 * user type by the retailer endpoint. Every request goes through CommanAsykTask with this activity
 * as the callback, and each reply arrives in getResponse under the tag given with the request.
 * onItemClick looks up the row position in retailerList, so that list must hold the same items the
 * adapter shows.
 */
package com.tech.paysmeankur.activity.distributer;

import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.JsonObject;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.DisRetailerListAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.DistributerRetailerModel;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;

public class DistributerRetailerListActivity extends AppCompatActivity implements ApiResponse , DisRetailerListAdapter.StatusOnclick{

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    SharePreferenceClass prefs;
    /**
     * This starts empty and is replaced with the server's list after each successful, non-empty
     * load; onItemClick finds retailers here by adapter position.
     */
    ArrayList<DistributerRetailerModel.RetailerDetaile> retailerList;
    /**
     * Status value sent with the most recent change request; onItemClick overwrites it each time.
     */
    int checkStatus = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributer_retailer_list);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        retailerList = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Retailer List");

      // The list is requested right away, so rows appear without any action from the user.
      getRetailerList();
    }

    private void getRetailerList(){
        // The user type is compared ignoring case. An empty string goes where
        // PasswordManagementActivity sends the typed search number.
        if (prefs.getUserType().equalsIgnoreCase("Master Distributor")){
            if (ConnectionDetector.isConnectingToInternet(this)) {
                CommanAsykTask commanAsykTask = new CommanAsykTask(this);
                commanAsykTask.getDistributer("API_USER_PLACEHOLDER", "API_PIN_PLACEHOLDER", prefs.getUserId(), "", "retailerList");
            } else
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }else {
            if (ConnectionDetector.isConnectingToInternet(this)) {
                CommanAsykTask commanAsykTask = new CommanAsykTask(this);
                commanAsykTask.getRetailerList("API_USER_PLACEHOLDER", "API_PIN_PLACEHOLDER", prefs.getUserId(), "", "retailerList");
            } else
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int position, boolean isCheck) {
        // A checked switch sends status 0, an unchecked one status 1
        if (isCheck){
            checkStatus = 0;
        }else {
            checkStatus = 1;
        }
        if (ConnectionDetector.isConnectingToInternet(this)) {
            CommanAsykTask commanAsykTask = new CommanAsykTask(this);
            // The request carries the logged-in user's id, the chosen retailer's user id and the
            // new status. For example, unchecking the row at position 2 sends
            // retailerList.get(2)'s user id with status 1.
            commanAsykTask.changeStatus("API_USER_PLACEHOLDER", "API_PIN_PLACEHOLDER", prefs.getUserId(),retailerList.get(position).getUser_id(),checkStatus ,"changeStatus");
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getResponse(Object response, Object requestType) {
        // requestType is matched with equals, so it must be the same string tag that was passed
        // when the request was made.
        if (requestType.equals("retailerList")){
            DistributerRetailerModel distributerRetailerModel = (DistributerRetailerModel)response;
            // An error value of "0" means success; any other value shows the server's error_msg
            // and leaves the rows already on screen unchanged.
            if(distributerRetailerModel.getError().equalsIgnoreCase("0")){
                if (distributerRetailerModel.getUser_list().size() !=0) {
                    // Storing the same list that the adapter receives keeps the positions passed
                    // to onItemClick in step with the visible rows.
                    retailerList = distributerRetailerModel.getUser_list();
                    DisRetailerListAdapter disRetailerListAdapter = new DisRetailerListAdapter(this, distributerRetailerModel.getUser_list(),this);
                    // Each successful load installs a new layout manager and adapter, replacing
                    // any rows shown before.
                    recyclerviewCommon.setLayoutManager(new LinearLayoutManager(this));
                    recyclerviewCommon.setAdapter(disRetailerListAdapter);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                }else {
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewCommon.setVisibility(View.GONE);
                }

            }else {
                Toast.makeText(this, distributerRetailerModel.getError_msg(), Toast.LENGTH_SHORT).show();
            }
        }else if(requestType.equals("changeStatus")){
            try{
                JsonObject changeStatusRes = (JsonObject) response;
                // Success and failure both show the server's error_msg text. A failed cast or a
                // missing key is caught and only logged.
                if(changeStatusRes.get("error").getAsString().equals("0")){
                    Toast.makeText(this, changeStatusRes.get("error_msg").toString(), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, changeStatusRes.get("error_msg").toString(), Toast.LENGTH_SHORT).show();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK reloads the list, so changes made in the launched
        // screen show up here; other results are ignored.
        if (resultCode== RESULT_OK && requestCode==100){
            getRetailerList();
        }
    }

}
