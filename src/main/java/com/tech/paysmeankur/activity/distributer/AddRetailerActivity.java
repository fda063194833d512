/*
 * Form screen that creates a retailer or edits one passed in the intent's "retailerModule" extra.
 * onCreate binds views with ButterKnife and fills two spinners. If the extra is present it
 * switches to edit mode and calls setValue to copy the record into the fields and keep its user
 * id. The date of birth comes from either a DatePickerDialog or an inline CalendarView, and both
 * write the shared myCalendar and then call updateLabel. The add button runs isValidation and then
 * addRetailer, which sends every field through CommanAsykTask when online; the reply arrives in
 * getResponse, which either returns RESULT_OK and closes the screen or shows the message.
 */
package com.tech.paysmeankur.activity.distributer;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.DistributerRetailerModel;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AddRetailerActivity extends AppCompatActivity implements View.OnClickListener, ApiResponse {
    @BindView(R.id.btnAddRetailer)
    Button btnAddRetailer;
    @BindView(R.id.btnProfile)
    Button btnProfile;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etFirmName)
    EditText etFirmName;
    @BindView(R.id.etDistrict)
    EditText etDistrict;
    @BindView(R.id.etState)
    EditText etState;
    @BindView(R.id.etMobile1)
    EditText etMobile1;
    @BindView(R.id.etComplanyType)
    EditText etComplanyType;
    @BindView(R.id.etDOB)
    EditText etDOB;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPinCode)
    EditText etPinCode;
    @BindView(R.id.etGstNumber)
    EditText etGstNumber;
    @BindView(R.id.etPancard)
    EditText etPancard;
    @BindView(R.id.etAdharcard)
    EditText etAdharcard;
    @BindView(R.id.etBalanceAlert)
    EditText etBalanceAlert;
    @BindView(R.id.recyclerPhoto)
    RecyclerView recyclerPhoto;
    @BindView(R.id.dobCalender)
    CalendarView dobCalender;
    @BindView(R.id.spinnerOtpEnable)
    Spinner spinnerOtpEnable;
    @BindView(R.id.spinnerStatus)
    Spinner spinnerStatus;
    @BindView(R.id.etKycVerified)
    EditText etKycVerified;
    /**
     * Holds "No" then "Yes", so index 0, "No", is the default selection.
     */
    ArrayList<String> otpEnable;
    /**
     * Holds "Active" then "Blocked"; addRetailer sends "1" for "Active" and "0" otherwise.
     */
    ArrayList<String> statusList;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    SharePreferenceClass prefs;
    DistributerRetailerModel.RetailerDetaile retailerDetail;
    /**
     * Stays empty when adding; setValue sets it to the record's user_id, and addRetailer sends it
     * either way.
     */
    String retailerId="";

    boolean dobFlag = true;
    ArrayAdapter<String> adapterStatus;
    ArrayAdapter<String> otpEnableadapter;
    /**
     * Shared by the picker, the calendar view and updateLabel, and starts at the current time, so
     * the first picker opens on today.
     */
    final Calendar myCalendar = Calendar.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_retailer);
        ButterKnife.bind(this);
       // Supplies the user type that chooses the title and the user id sent with the request.
       prefs=new SharePreferenceClass(AddRetailerActivity.this);
        otpEnable=new ArrayList<>();
        statusList=new ArrayList<>();
        otpEnable.add("No");
        otpEnable.add("Yes");
        statusList.add("Active");
        statusList.add("Blocked");
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionBar=getSupportActionBar();
        // Edit mode below replaces this title with "Edit Retailer".
        if (prefs.getUserType().equalsIgnoreCase("Master Distributor")) {
            actionBar.setTitle("Add Distributer");
        }else {
            actionBar.setTitle("Add Retailer");
        }
        // Both adapters must exist before setValue runs, because it looks up spinner positions
        // through them.
        otpEnableadapter=new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, otpEnable);
        spinnerOtpEnable.setAdapter(otpEnableadapter);

        adapterStatus=new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, statusList);
        spinnerStatus.setAdapter(adapterStatus);
        // If a NullPointerException occurs during edit-mode setup, the trace is printed and the
        // screen keeps whatever fields were already filled.
        try {

            // A non-null extra alone puts the screen into edit mode.
            if (getIntent().getSerializableExtra("retailerModule") != null) {
                retailerDetail = (DistributerRetailerModel.RetailerDetaile) getIntent().getSerializableExtra("retailerModule");
                actionBar.setTitle("Edit Retailer");
                btnAddRetailer.setText("Update Retailer");
                setValue();
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }



        // create an OnDateSetListener
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, like Calendar.MONTH, so the value is stored as
                // given.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        etDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on myCalendar's date, so after one pick it reopens on that day.
                new DatePickerDialog(AddRetailerActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        dobCalender.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int day) {
                // The picked day is shown and sent in updateLabel's format, as from the picker.
                myCalendar.set(year, month, day);
                updateLabel();
                // The inline calendar hides itself once a day is picked.
                dobCalender.setVisibility(View.GONE);
            }
        });

    }

    private void setValue() {
        etName.setText(retailerDetail.getName());
        etMobile.setText(retailerDetail.getMobile());
        etEmail.setText(retailerDetail.getEmail());
        etFirmName.setText(retailerDetail.getCompany_name());
        etDistrict.setText(retailerDetail.getDistrict());
        etState.setText(retailerDetail.getState());
        etMobile1.setText(retailerDetail.getMobile_1());
        etComplanyType.setText(retailerDetail.getCompany_type());
        etDOB.setText(retailerDetail.getDob());
        etAddress.setText(retailerDetail.getUser_address());
        etPinCode.setText(retailerDetail.getPincode());
        etGstNumber.setText(retailerDetail.getGst_no());
        etPancard.setText(retailerDetail.getPancard());
        etAdharcard.setText(retailerDetail.getAdhaar_card());
        etBalanceAlert.setText(retailerDetail.getBalance_low_alert());
        // KYC shows "No" when kyc_id is missing or equals "0"; any other value shows "Yes".
        if (retailerDetail.getKyc_id() == null || retailerDetail.getKyc_id().equalsIgnoreCase("0")){
            etKycVerified.setText("No");
        }else {
            etKycVerified.setText("Yes");
        }

        // A missing or empty otp_enabled keeps the spinner's first entry, "No".
        if (retailerDetail.getOtp_enabled() != null && !retailerDetail.getOtp_enabled().equalsIgnoreCase("")){
            // The stored value must equal "No" or "Yes" exactly; any other string makes
            // getPosition return -1.
            int spinnerPosition =otpEnableadapter.getPosition(retailerDetail.getOtp_enabled());
            spinnerOtpEnable.setSelection(spinnerPosition);
        }
        // The record's status is "1" for an active user, which selects "Active"; anything else selects "Blocked".
        int spinnerPosition =adapterStatus.getPosition("1".equals(retailerDetail.getStatus()) ? "Active" : "Blocked");
        spinnerStatus.setSelection(spinnerPosition);
        retailerId=retailerDetail.getUser_id();


    }

    private void addRetailer() {
        // Starts as the blocked code and changes only when "Active" is selected.
        String retailerStatus="0";
        if (spinnerStatus.getSelectedItem().toString().equalsIgnoreCase("Active")){
            retailerStatus="1";
        }
        // When offline, only a toast is shown and nothing is sent.
        if (ConnectionDetector.isConnectingToInternet(AddRetailerActivity.this)) {
            CommanAsykTask commanAsykTask = new CommanAsykTask(AddRetailerActivity.this);
            // Both branches pass identical arguments, so the user type does not change the request
            // built here.
            if (prefs.getUserType().equalsIgnoreCase("Master Distributor")) {
                // Sends trimmed field text, the KYC "Yes"/"No" text, the OTP spinner's label, the
                // status code, and retailerId, which is empty for a new record.
                commanAsykTask.addRetailer("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), etName.getText().toString().trim(),
                        etMobile.getText().toString().trim(), etEmail.getText().toString().trim(), etMobile1.getText().toString().trim(), etFirmName.getText().toString().trim(),
                        etComplanyType.getText().toString().trim(), etDOB.getText().toString().trim(), etAddress.getText().toString().trim(),
                        etDistrict.getText().toString().trim(), etState.getText().toString().trim(), etPinCode.getText().toString().trim(),
                        etKycVerified.getText().toString().trim(), etGstNumber.getText().toString().trim(), etPancard.getText().toString().trim(), etAdharcard.getText().toString().trim(),
                        spinnerOtpEnable.getSelectedItem().toString().trim(), retailerStatus, etBalanceAlert.getText().toString().trim(), retailerId, "addReatiler");
            } else {
                commanAsykTask.addRetailer("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), etName.getText().toString().trim(),
                        etMobile.getText().toString().trim(), etEmail.getText().toString().trim(), etMobile1.getText().toString().trim(), etFirmName.getText().toString().trim(),
                        etComplanyType.getText().toString().trim(), etDOB.getText().toString().trim(), etAddress.getText().toString().trim(),
                        etDistrict.getText().toString().trim(), etState.getText().toString().trim(), etPinCode.getText().toString().trim(),
                        etKycVerified.getText().toString().trim(), etGstNumber.getText().toString().trim(), etPancard.getText().toString().trim(), etAdharcard.getText().toString().trim(),
                        spinnerOtpEnable.getSelectedItem().toString().trim(), retailerStatus, etBalanceAlert.getText().toString().trim(), retailerId,"addReatiler");
            }

        }else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    private void updateLabel() {
        // Day 5 of March 1990 becomes "1990/03/05"; Locale.US keeps the digits ASCII whatever the
        // device locale.
        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etDOB.setText(sdf.format(myCalendar.getTime()));
    }
    /**
     * ButterKnife sends both buttons here, but only btnAddRetailer leads to any action.
     */
    @OnClick({R.id.btnAddRetailer, R.id.btnProfile})
    @Override
    public void onClick(View view) {
        // && short-circuits, so validation and its toasts run only for the add button.
        if (view.getId() == R.id.btnAddRetailer && isValidation()) {
            addRetailer();
        }
    }

    private boolean isValidation() {
        // Checks stop at the first failure and show a single toast; fields after the email are not
        // checked, and an empty email fails the pattern.
        if (etName.getText().toString().trim().length()==0){
            Toast.makeText(this, "Name Required", Toast.LENGTH_SHORT).show();
            return false;
        }else if (etMobile.getText().toString().trim().length()==0){
            Toast.makeText(this, "Mobile Number Required", Toast.LENGTH_SHORT).show();
            return false;
        }else if (!etEmail.getText().toString().trim().matches(emailPattern)){
            Toast.makeText(this, "Invalid Email", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen without setting a result.
            case android.R.id.home:
                finish();
                return true;
        }
        return  super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object output, Object apiType) {
        // Expects a Gson JsonObject holding an integer "error" and a string "error_msg"; other
        // output makes the cast or the lookups throw.
        JsonObject jsonObject=(JsonObject) output;
        // An error value of 0 shows the message, returns RESULT_OK to the caller and closes the
        // screen. Any other value keeps the form open and shows the message.
        if (jsonObject.get("error").getAsInt()==0){
            Toast.makeText(this, jsonObject.get("error_msg").getAsString(), Toast.LENGTH_SHORT).show();
            Intent intent=new Intent();
            setResult(RESULT_OK,intent);
            finish();
            finish();
        }else {
            Toast.makeText(this, jsonObject.get("error_msg").getAsString(), Toast.LENGTH_SHORT).show();
        }
    }
}
