/*
 * Lets the user change their PIN. ButterKnife.bind in onCreate fills the three PIN fields and
 * routes save-button clicks to onClick, which calls changePinAPI. That method checks that the new
 * and confirm fields match and that a connection exists. It then sends the old and new PIN with
 * the stored user id under the tag "changePin". getResponse handles the reply: on error "0" it
 * saves the new PIN in preferences, clears the form and opens MainActivity; on any other value it
 * only shows the server message.
 */
package com.tech.paysmeankur.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.RegisterResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

public class ChangePinActivity extends AppCompatActivity implements ApiResponse, View.OnClickListener {

    @BindView(R.id.oldPinEdt)
    EditText oldPinEdt;
    @BindView(R.id.newPinEdt)
    EditText newPinEdt;
    @BindView(R.id.confirmPinEdt)
    EditText confirmPinEdt;
    @BindView(R.id.pinSaveBtn)
    Button pinSaveBtn;
    ImageView back;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);
        // Must run before any click, since changePinAPI and getResponse read the bound fields,
        // which are null until then.
        ButterKnife.bind(ChangePinActivity.this);
        prefs = new SharePreferenceClass(ChangePinActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Change Pin");

    }


    /**
     * The binding registers this method for the save button by its id, so no click listener is set
     * in onCreate.
     */
    @OnClick({R.id.pinSaveBtn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.pinSaveBtn:
                changePinAPI();
                break;
        }
    }

    public void changePinAPI() {
        // The comparison is exact and case-sensitive, and two empty fields count as a match.
        if (!newPinEdt.getText().toString().equals(confirmPinEdt.getText().toString())) {
            Toast.makeText(ChangePinActivity.this, "Confirm PIN does not match", Toast.LENGTH_SHORT).show();
        } else if (ConnectionDetector.isConnectingToInternet(ChangePinActivity.this)) {

            // Only the old and new fields are sent, as typed, once the confirmation matches the
            // new PIN, so an empty field is sent as an empty string.
            new CommanAsykTask(ChangePinActivity.this).changePinAPI("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(), oldPinEdt.getText().toString(), newPinEdt.getText().toString(), "changePin");
        } else {
            Toast.makeText(ChangePinActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void getResponse(Object myClass, Object myTag) {
        if (myTag.equals("changePin")) {
            RegisterResponse changePinResponse = (RegisterResponse) myClass;
            if (changePinResponse.getError().equalsIgnoreCase("1")) {
                Toast.makeText(ChangePinActivity.this, changePinResponse.getError_msg(), Toast.LENGTH_SHORT).show();

            } else if (changePinResponse.getError().equalsIgnoreCase("0")) {
                // Reads the new PIN before the fields are cleared below; swapping these steps
                // would store an empty string.
                prefs.setUserPin(newPinEdt.getText().toString());
                oldPinEdt.setText("");
                newPinEdt.setText("");
                confirmPinEdt.setText("");
                Toast.makeText(ChangePinActivity.this, changePinResponse.getError_msg(), Toast.LENGTH_SHORT).show();
                // MainActivity is started without finishing this screen, so going back returns to
                // the cleared form.
                startActivity(new Intent(ChangePinActivity.this, MainActivity.class));

            } else {
                // An error value other than "0" or "1" still shows the server message but changes
                // nothing stored.
                Toast.makeText(ChangePinActivity.this, changePinResponse.getError_msg(), Toast.LENGTH_SHORT).show();

            }

        }

    }
    // Dialog method
    public void setDialog(String title, String msg) {

        final Dialog dialog = new Dialog(this);

        // Pass the layout file
        dialog.setContentView(R.layout.change_pin_dialog);
        // Back presses and outside taps do not close the dialog; only its button does.
        dialog.setCancelable(false);

        TextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        TextView dialogMsg = dialog.findViewById(R.id.dialogMessage);
        Button button = dialog.findViewById(R.id.button);
        dialogMsg.setText(msg);
        dialogTitle.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });

        // Show it
        dialog.show();
        // Getting phone screen size and sizing the dialog according to it
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The size is set after show from the display metrics. On a 1080 x 2340 screen the dialog
        // becomes 972 px wide (0.90 x 1080) and 585 px tall (0.25 x 2340).
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes first so that only width and height change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int) (width * 0.90f); // Setting here 90% of phone width
        lp.height = (int) (height * 0.25f);
        dialog.getWindow().setAttributes(lp);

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
