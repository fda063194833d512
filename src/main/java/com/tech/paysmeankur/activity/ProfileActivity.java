/*
 * Shows and edits a user's profile. On creation it asks the server for the profile of the user id
 * held in preferences, and the async task later calls back into getResponse, which fills the
 * twelve text fields and loads the picture. The save button sends the trimmed text of the same
 * twelve fields back through that task with the tag "updateProfile", and the reply is shown only
 * as a toast. The date-of-birth field opens a date picker that reads from and writes to the shared
 * calendar. Tapping the picture opens the gallery, and the chosen image is shown through
 * onActivityResult.
 */
package com.tech.paysmeankur.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.EditProfileResponse;
import com.tech.paysmeankur.model.UpdatedProfileResponse;
import com.tech.paysmeankur.model.User;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as its own click listener and as the ApiResponse callback, so every server reply for this
 * screen arrives in getResponse and is told apart only by its tag string.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ApiResponse {

    @BindView(R.id.profile_name_edt)
    EditText nameEdt;

    @BindView(R.id.profile_email_edt)
    EditText emailEdt;

    @BindView(R.id.profile_number_edt)
    EditText mobileEdt;

    @BindView(R.id.profile_address_edt)
    EditText addressEdt;

    @BindView(R.id.profile_district_edt)
    EditText districtEdt;

    @BindView(R.id.profile_state_edt)
    EditText stateEdt;

    @BindView(R.id.profile_dob_edt)
    EditText dobEdt;

    @BindView(R.id.profile_company_name_edt)
    EditText companyNameEdt;

    @BindView(R.id.profile_company_type_edt)
    EditText companyTypeEdt;

    @BindView(R.id.profile_gstin_no_edt)
    EditText gstNumberEdt;

    @BindView(R.id.profile_pan_no_edt)
    EditText panEdt;

    @BindView(R.id.profile_aadhar_card_edt)
    EditText aadharCardEdt;

    @BindView(R.id.profile_image)
    ImageView profile_image;

    @BindView(R.id.profile_save_btn)
    Button profile_save_btn;

    /**
     * Request code sent with the gallery intent; onActivityResult handles only results that carry
     * this same value.
     */
    public  static  int RESULT_LOAD_IMAGE = 1;

    /**
     * Supplies the user id for both the fetch and the update request; it is created in onCreate
     * before either API method runs.
     */
    SharePreferenceClass prefs;



    /**
     * Holds the date last picked. It starts at the current date and is not set from the date of
     * birth loaded from the server, so the picker opens on today until a date is chosen.
     */
    final Calendar myCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding has to come before getProfileAPI and the dobEdt listener below, because both
        // read bound views.
        ButterKnife.bind(this);

        prefs = new SharePreferenceClass(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Profile");


        // The fetch is asynchronous, so the fields stay empty until getResponse receives the
        // "profileDetail" reply.
        getProfileAPI();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged;
                // picking 5 March 1990 gives year 1990, monthOfYear 2, dayOfMonth 5.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };


        dobEdt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Because the picker reads its start date back from myCalendar, reopening it
                // starts at the last picked date.
                new DatePickerDialog(ProfileActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }


    @Override
    @OnClick({R.id.profile_image, R.id.profile_save_btn} )
    public void onClick(View view) {
        // Only the picture and the save button are handled; a click from any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.profile_image:
                // ACTION_PICK on the external images URI lets the user choose a gallery image, and
                // its content URI comes back to onActivityResult.
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, RESULT_LOAD_IMAGE);
                break;
            case R.id.profile_save_btn:
                updatedProfileApi();
                break;
        }
    }


    public void updatedProfileApi() {
        // Without a connection nothing is sent and only a toast appears. Each field is trimmed, so
        // text made only of spaces is sent as an empty string, and the last argument is the tag
        // that getResponse switches on.
        if (ConnectionDetector.isConnectingToInternet(this) == true) {
            new CommanAsykTask(this).updateProfile("YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                    prefs.getUserId(), nameEdt.getText().toString().trim(), emailEdt.getText().toString().trim(),
                    mobileEdt.getText().toString().trim(), addressEdt.getText().toString().trim(),
                    districtEdt.getText().toString().trim(),stateEdt.getText().toString().trim(),
                    dobEdt.getText().toString().trim(),
                    companyNameEdt.getText().toString().trim(), companyTypeEdt.getText().toString().trim(),
                    gstNumberEdt.getText().toString().trim(), panEdt.getText().toString().trim(),
                    aadharCardEdt.getText().toString().trim(), "updateProfile");

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    public void getProfileAPI() {
        if (ConnectionDetector.isConnectingToInternet(this) == true) {
            new CommanAsykTask(this).getProfileAPI("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), "profileDetail");

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void getResponse(Object response, Object tags) {
        // tags is compared with equals, so a null tag would throw here; a tag matching neither
        // string is ignored.
        if (tags.equals("profileDetail")) {

            EditProfileResponse editProfileResponse = (EditProfileResponse) response;

            // An error value of "1", compared ignoring case, is treated as failure; any other
            // value is taken as success and the user is read.
            if (editProfileResponse.getError().equalsIgnoreCase("1")) {
                Toast.makeText(this, editProfileResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();

            } else {

                // Any exception while filling the fields, such as a null user, is only printed, so
                // fields already set keep their new text and the rest keep their old text.
                try {
                    User user = editProfileResponse.getUser();

                    nameEdt.setText(user.getName());
                    emailEdt.setText(user.getEmail());
                    mobileEdt.setText(user.getMobile());
                    addressEdt.setText(user.getUserAddress());
                    districtEdt.setText(user.getDistrict());
                    stateEdt.setText(user.getState());
                    dobEdt.setText(user.getDob());
                    companyNameEdt.setText(user.getCompanyName());
                    companyTypeEdt.setText(user.getCompanyType());
                    gstNumberEdt.setText(user.getGstNo());
                    panEdt.setText(user.getPancard());
                    aadharCardEdt.setText(user.getAdhaarCard());

                    // The launcher icon is shown as a placeholder while the picture loads.
                    Picasso.with(this).load(user.getProfilePic()).placeholder(getResources().getDrawable(R.drawable.ic_launcher)).into(profile_image);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else if(tags.equals("updateProfile")) {
            // The cast assumes the task delivers an UpdatedProfileResponse for this tag; the
            // server's message is shown whatever the error value is.
            UpdatedProfileResponse updatedProfileResponse = (UpdatedProfileResponse) response;

            if(updatedProfileResponse.getError().equalsIgnoreCase("0")) {
                Toast.makeText(this, updatedProfileResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();

            }else {
                Toast.makeText(this, updatedProfileResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a null intent leaves the current picture as it is.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor != null) cursor.moveToFirst();

            // Picasso loads the content URI directly, which replaces the picture that came from
            // the server in the view.
            Picasso.with(this).load(selectedImage).into(profile_image);
            if (cursor != null) cursor.close();

        }
    }

    private void updateLabel() {

        // This pattern turns 5 March 1990 into 1990/03/05; Locale.US keeps the digits Western
        // whatever the device locale is.
        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dobEdt.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        switch (id) {
            // The toolbar's up arrow finishes this screen instead of navigating to a parent
            // activity.
            case android.R.id.home:
                finish();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
