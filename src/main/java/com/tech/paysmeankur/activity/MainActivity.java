/*
 * Shows the stored user's name, then refreshes the name and balance from the server on each resume
 * through CommanAsykTask, which calls getResponse back with the request's tag. HomeFragment is
 * added once into fragment_container. The options menu opens the account screens. Logout blanks
 * the stored user and restarts the task at the login screen.
 */
package com.tech.paysmeankur.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.distributer.TopRetailerActivity;
import com.tech.paysmeankur.activity.ui.home.HomeFragment;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.UserInfoResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

/**
 * The main screen: HomeFragment's shortcuts, the user's name and wallet balance, and a menu with
 * the account screens and logout.
 */
public class MainActivity extends AppCompatActivity implements ApiResponse {
    TextView tvUserName, tvBalance;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = new SharePreferenceClass(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        tvUserName = findViewById(R.id.tvUserName);
        tvBalance = findViewById(R.id.tvBalance);
        // The stored name shows at once and is replaced when the server's reply arrives.
        tvUserName.setText(prefs.getUserName());
        // After a recreation the fragment manager restores HomeFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new HomeFragment()).commit();
        }
    }

    /**
     * The balance is asked for again each time the screen shows, so it follows every payment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The request runs again on every resume, including the return from any menu screen.
        // Offline, only a toast is shown and the old balance stays on screen.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsykTask(this).getUserDetail("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), "userDetail");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object request) {
        // Only replies carrying the "userDetail" tag set in onResume are handled, and the body is
        // cast to UserInfoResponse.
        if (request.equals("userDetail")) {
            UserInfoResponse userInfo = (UserInfoResponse) response;
            if (userInfo.getError().equalsIgnoreCase("0")) {
                tvUserName.setText(userInfo.getName());
                // The balance is the rupees_symble string, one space, then the server's balance
                // text as it was sent.
                tvBalance.setText(getResources().getString(R.string.rupees_symble) + " " + userInfo.getBalance());
            } else {
                Toast.makeText(this, userInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuProfile:
                startActivity(new Intent(this, ProfileActivity.class));
                return true;
            case R.id.menuChangePin:
                startActivity(new Intent(this, ChangePinActivity.class));
                return true;
            case R.id.menuBankInfo:
                startActivity(new Intent(this, BankInfoActivity.class));
                return true;
            case R.id.menuCommission:
                // The commission screen gets the stored user type as the "user_type" extra.
                startActivity(new Intent(this, ComissionStractureActivity.class).putExtra("user_type", prefs.getUserType()));
                return true;
            case R.id.menuFundReceived:
                startActivity(new Intent(this, FundRecievedActivity.class));
                return true;
            case R.id.menuTopRetailer:
                startActivity(new Intent(this, TopRetailerActivity.class));
                return true;
            // Logout blanks the same four preferences that the login screen's storeUser fills.
            case R.id.menuLogout:
                prefs.setUserId("");
                prefs.setUserType("");
                prefs.setUserName("");
                prefs.setUserPin("");
                // NEW_TASK with CLEAR_TASK removes every activity of the task, so back from the
                // login screen leaves the app instead of returning to this screen.
                startActivity(new Intent(this, LoginScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                return true;
        }
        // Ids not in the switch, such as the toolbar's home button, go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
