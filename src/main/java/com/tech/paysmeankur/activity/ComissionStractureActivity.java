/*
 * Shows commission slabs as one tab per service. onCreate sets the toolbar title from the stored
 * user type, reads an optional user_type extra and calls getService, which requests the service
 * list under the tag "service". When getResponse receives error "0", it adds a tab for each
 * service. It then gives the ViewPager a CommissionPagerAdapter built from the collected service
 * ids and links tab selection and page swipes.
 */
package com.tech.paysmeankur.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.CommissionPagerAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.CommissionStructureResponse.Slab;
import com.tech.paysmeankur.model.GetServiceResponse.GetServiceResponse;
import com.tech.paysmeankur.model.GetServiceResponse.Service;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class ComissionStractureActivity extends AppCompatActivity implements ApiResponse {

    ImageView backBtn;
    TextView toolbarTitle;
    RecyclerView commissionStructureRecycler;
    /**
     * serviceNameList and serviceIdList are index-aligned with serviceList: entry i of each comes
     * from service i of the response.
     */
    List<String> serviceNameList;
    List<String> serviceIdList;
    List<Slab> commissionList = new ArrayList<>();
    public List<Service> serviceList;
    TabLayout tabLayout;
    ViewPager viewPager;
    SharePreferenceClass prefs;
    String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comission_stracture);
        serviceNameList = new ArrayList<>();
        serviceIdList = new ArrayList<>();
        prefs = new SharePreferenceClass(ComissionStractureActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionbar = getSupportActionBar();
        // The match ignores case, so "retailer" also gets the Commission Structure title; any
        // other type gets My Slab.
        if(prefs.getUserType().equalsIgnoreCase("Retailer")){
            actionbar.setTitle("Commission Structure");
        }else{
            actionbar.setTitle("My Slab");
        }
        try {
            // With no extras or no user_type the call throws, and the catch leaves userType null.
            // An empty string also leaves it null, and that null is then passed to the pager
            // adapter.
            if (getIntent().getExtras().getString("user_type").length()!=0){
                userType = getIntent().getExtras().getString("user_type");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        tabLayout=findViewById(R.id.comm_tab_layout);
        viewPager=findViewById(R.id.commViewPager);
        // The three callbacks are empty; the listener that actually switches pages is added in
        // getResponse.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // calling service api...
        getService();
    }

    private void getService() {
        // Without a connection no tabs are created and the pager stays empty.
        if (ConnectionDetector.isConnectingToInternet(ComissionStractureActivity.this)) {
           new CommanAsykTask(ComissionStractureActivity.this).getService("YOUR_API_USERNAME", "YOUR_API_PASSWORD",prefs.getUserId(), "service");
        } else {
            Toast.makeText(ComissionStractureActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void getResponse(Object myClass, Object myTag) {
        if (myTag.equals("service")) {
            GetServiceResponse response = (GetServiceResponse) myClass;

            // An error flag of "1" shows the server message. A value other than "1" or "0" is
            // ignored, and no tabs appear.
            if (response.getError().equalsIgnoreCase("1")) {
                Toast.makeText(ComissionStractureActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();

            } else if (response.getError().equalsIgnoreCase("0")) {
                serviceList = response.getServices();
               // Each pass adds one tab and replaces the pager adapter with one sized to the tabs
               // so far. With three services the adapters get counts 1, 2 and 3, and the last one,
               // holding all three ids, is the one that stays.
               for(int i=0; i<serviceList.size(); i++){
                   String serviceName = serviceList.get(i).getName();
                   String serviceId = serviceList.get(i).getServiceId();
                   serviceNameList.add(serviceName);
                   serviceIdList.add(serviceId);
                   TabLayout.Tab tab = tabLayout.newTab();
                   tab.setText(serviceNameList.get(i));
                   tabLayout.addTab(tab);
                   FragmentManager fragmentManager = getSupportFragmentManager();
                   int count = tabLayout.getTabCount();
                   viewPager.setAdapter(new CommissionPagerAdapter(fragmentManager, count, ComissionStractureActivity.this,serviceIdList,userType));
                   // These two listeners keep the tab strip and the pager in step: a swipe selects
                   // the matching tab, and a tab tap shows the matching page.
                   viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                   tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
               }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
