/*
 * Drives a send-money screen: the user picks a recipient by typing a number, chooses a payment
 * mode on a separate screen, fills in amount, reference and remark, and submits. Every server call
 * goes through CommanAsykTask with a tag string. The reply comes back to getResponse, which picks
 * its branch by that tag. Edits in the number field fire lookups whose matches fill a list;
 * tapping a match writes its mobile back into the field and hides the list. A separate request at
 * start fills the user spinner, and Save sends only after isValid passes.
 */
package com.tech.paysmeankur.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.UserSelectAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.GetUserListResponse.UserList;
import com.tech.paysmeankur.model.GetUserListResponse.UserListResponse;
import com.tech.paysmeankur.model.RequestMoneyResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own API callback, as the Save click listener and as the item-click listener for the
 * match list, so all three routes end in methods of this class.
 */
public class SendMoneyActivity extends AppCompatActivity implements ApiResponse, View.OnClickListener, UserSelectAdapter.OnItemClickListenerDistributer {

    @BindView(R.id.receive_payment_mode_spinner)
    TextView receive_payment_mode_spinner;

    @BindView(R.id.etAmount)
    EditText etAmount;

    @BindView(R.id.etReferenceAmount)
    EditText etReferenceAmount;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.etNumber)
    EditText etNumber;

    @BindView(R.id.etRemark)
    EditText etRemark;

    @BindView(R.id.user_spinner)
    Spinner user_spinner;

    List<String> paymentModelList, bankIdList, bankNameList;
    /**
     * Replaced by the server's list in the userApi reply; its entries feed the two spinner lists
     * below.
     */
    List<UserList> userList;
    /**
     * userIdList and userSpinnerList stay index-aligned: index 0 holds an empty id and the "Select
     * User" prompt, and each user adds one entry to each, so spinner position n matches id n.
     */
    List<String> userIdList, userSpinnerList;
    SharePreferenceClass prefs;

    /**
     * userNameList holds the mobiles and nameList the names of the current matches, at the same
     * index; onItemClick reads userNameList by the tapped position.
     */
    ArrayList<String> userNameList = new ArrayList<>();
    ArrayList<String> nameList = new ArrayList<>();

    @BindView(R.id.spinnerSelectName)
    RecyclerView spinnerSelectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money);
        ButterKnife.bind(this);

        prefs = new SharePreferenceClass(this);

        userIdList = new ArrayList<>();
        userList = new ArrayList<>();
        userSpinnerList = new ArrayList<>();
        // The placeholder pair goes in before the request starts, so server entries always land
        // from index 1.
        userIdList.add("");
        userSpinnerList.add("Select User");

        receive_payment_mode_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment mode is chosen on another screen; request code 100 is what
                // onActivityResult matches to copy the choice back into this label.
                Intent intent = new Intent(SendMoneyActivity.this, SelectDropDownActivity.class);
                intent.putExtra("mode", "Select Payment Mode");
                startActivityForResult(intent, 100);
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected, which
        // closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Send Money");

        // Fetches the full user list once per creation; its reply is handled by the userApi branch
        // of getResponse.
        getUserAPI();

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A complete 10-digit number needs no further lookup
                if (s.length() != 10) {
                    // Clearing the field (length 0) also lands here and shows the "Please Select
                    // Number" toast instead of sending a request. Each keystroke sends its own
                    // request, and the last reply to arrive decides what the list shows.
                    selectUserName(s.toString());
                }
            }
        });

    }

    /**
     * Looks up users matching the typed text. Both lists keep the shown matches until the reply
     * refills them, so onItemClick reads the match that was tapped. An empty field shows a toast
     * and sends no request.
     */
    public void selectUserName(String text) {
        // Checks the field itself rather than the text argument; from the watcher both hold the
        // same value.
        if (!(etNumber.getText().toString().trim().length() == 0)) {
            if (ConnectionDetector.isConnectingToInternet(SendMoneyActivity.this)) {
                // The tag "selectUserName" routes the reply to the JSON branch of getResponse.
                new CommanAsykTask(SendMoneyActivity.this).getDistributerUserListFundTransfer("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), text, "selectUserName");
            } else {
                Toast.makeText(SendMoneyActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(SendMoneyActivity.this, "Please Select Number", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendMoneyAPI() {
        if (ConnectionDetector.isConnectingToInternet(SendMoneyActivity.this)) {
            // Sends the amount and reference text untrimmed (only number and remark are trimmed),
            // with the label text as the payment mode; the reply comes back tagged "sendMoney".
            new CommanAsykTask(SendMoneyActivity.this).sendMoneyAPI("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), etNumber.getText().toString().trim(), etAmount.getText().toString(), receive_payment_mode_spinner.getText().toString(), etRemark.getText().toString().trim(), etReferenceAmount.getText().toString(), "sendMoney");
        } else {
            Toast.makeText(SendMoneyActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getUserAPI() {
        if (ConnectionDetector.isConnectingToInternet(SendMoneyActivity.this)) {
            new CommanAsykTask(SendMoneyActivity.this).getUserListAPI("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), "userApi");
        } else {
            Toast.makeText(SendMoneyActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, so only one toast shows.
     * For example, with reference and number filled but amount blank, only "Enter amount" appears
     * and the payment mode is not checked. Remark is not required.
     */
    private boolean isValid() {
        boolean valid = true;
        if (etReferenceAmount.getText().toString().trim().length() == 0) {
            Toast.makeText(SendMoneyActivity.this, "Enter reference number", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (etNumber.getText().toString().trim().length() == 0) {
            Toast.makeText(SendMoneyActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (etAmount.getText().toString().trim().length() == 0) {
            Toast.makeText(SendMoneyActivity.this, "Enter amount", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (receive_payment_mode_spinner.getText().toString().equalsIgnoreCase("Select payment mode")) {
            Toast.makeText(SendMoneyActivity.this, "Select payment mode", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }

    @Override
    public void getResponse(Object result, Object mTag) {
        // Tags here must match those passed to CommanAsykTask; a reply with any other tag is
        // ignored.
        if (mTag.equals("sendMoney")) {
            RequestMoneyResponse response = (RequestMoneyResponse) result;
            // Here error is numeric and 0 means success. The server message is shown either way,
            // and only success returns to MainActivity and closes this screen.
            if (response.getError() == 0) {
                Toast.makeText(SendMoneyActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(SendMoneyActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(SendMoneyActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (mTag.equals("userApi")) {
            try {
                UserListResponse response = (UserListResponse) result;
                // In this reply the error code is a string, so it is compared with "0".
                if (response.getError().equalsIgnoreCase("0")) {

                    userList = response.getUserList();
                    // The adapter is only set when at least one user arrived, so an empty list
                    // adds nothing to the spinner.
                    if (userList.size() > 0) {

                        for (int i = 0; i < userList.size(); i++) {

                            String name = userList.get(i).getName();
                            String mobile = userList.get(i).getUserName();
                            String companyName = userList.get(i).getCompanyName();

                            String userID = userList.get(i).getUserId();

                            userIdList.add(userID);
                            // For example, a user with name A, mobile 9000000000 and company C
                            // shows as "A - 9000000000 - C".
                            userSpinnerList.add(name + " - " + mobile + " - " + companyName);
                        }

                        ArrayAdapter aa = new ArrayAdapter(getApplicationContext(),
                                android.R.layout.simple_spinner_item, userSpinnerList);
                        user_spinner.setAdapter(aa);
                    }
                } else {
                    Toast.makeText(SendMoneyActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (mTag.equals("selectUserName")) {
            try {
                // The list is made visible before parsing, so it shows even if the reply then
                // fails to parse.
                spinnerSelectName.setVisibility(View.VISIBLE);

                // Both lists are cleared and refilled together so that index i in each refers to
                // the same match, which onItemClick relies on.
                userNameList.clear();
                nameList.clear();
                // A non-object reply, a missing key or a null field throws and is caught below,
                // which can leave the lists empty or partly filled.
                JsonObject userListJson = (JsonObject) result;
                JsonArray userArray = userListJson.getAsJsonArray("user_list");

                for (int i = 0; i < userArray.size(); i++) {
                    JsonObject userJson = userArray.get(i).getAsJsonObject();

                    userNameList.add(userJson.get("mobile").getAsString());
                    nameList.add(userJson.get("name").getAsString());
                }
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SendMoneyActivity.this);
                spinnerSelectName.setLayoutManager(mLayoutManager);
                spinnerSelectName.setItemAnimator(new DefaultItemAnimator());
                // A fresh adapter is built for each reply, with this activity as its click
                // listener.
                UserSelectAdapter adapter = new UserSelectAdapter(SendMoneyActivity.this, userNameList, nameList, SendMoneyActivity.this);
                spinnerSelectName.setAdapter(adapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.btnSave)
    @Override
    public void onClick(View v) {
        // Only btnSave is handled; the binding routes its clicks here through a debouncing
        // listener.
        switch (v.getId()) {
            case R.id.btnSave:
                if (isValid()) {
                    sendMoneyAPI();
                }
                break;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Matches the request code used when opening the payment-mode screen. If that screen
            // returns without data, the NullPointerException is caught and the label keeps its old
            // text.
            case 100:
                try {
                    receive_payment_mode_spinner.setText(data.getExtras().getString("operatorName"));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Setting the text fires the watcher again: a 10-digit mobile such as 9876543210 sends no
        // further lookup, while any other length starts a new one.
        etNumber.setText(userNameList.get(position));
        spinnerSelectName.setVisibility(View.GONE);
    }

}
