/*
 * Sends the typed user name and password to the server through CommanAsykTask, which calls
 * getResponse back with the parsed reply. When that reply enables OTP, the OTP row is shown and a
 * second request, made with the same user name field, verifies the typed code. Either success path
 * stores the user in shared preferences and replaces this screen with MainActivity.
 */
package com.tech.paysmeankur.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.LoginOtpResponse;
import com.tech.paysmeankur.model.LoginResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.Constant;
import com.tech.paysmeankur.util.SharePreferenceClass;

/**
 * Logs the user in with user name and password. A user the server asks a one-time code of types
 * it in the OTP field, and the code is verified before the user is stored.
 */
public class LoginScreenActivity extends AppCompatActivity implements ApiResponse, View.OnClickListener {
    /**
     * The layout's views are found in onCreate and are used by onClick and getResponse.
     */
    EditText etUserName, etPassword, etOtp;
    Button btnLogin, btnVerifyOtp;
    LinearLayout layoutOtp;
    /**
     * Receives the user id, type, name and pin once a login succeeds.
     */
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        prefs = new SharePreferenceClass(this);
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        etOtp = findViewById(R.id.etOtp);
        btnLogin = findViewById(R.id.btnLogin);
        btnVerifyOtp = findViewById(R.id.btnVerifyOtp);
        layoutOtp = findViewById(R.id.layoutOtp);
        btnLogin.setOnClickListener(this);
        btnVerifyOtp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons are blocked offline with a toast, before any field is checked.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // The device's ANDROID_ID is sent in the imei argument of both requests, with the SDK
        // level as a string, for example "33".
        String imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceSDK = String.valueOf(Build.VERSION.SDK_INT);
        // Because && short-circuits, an empty user name stops the check before the password, so
        // only the first empty field gets an error mark. The password is sent untrimmed, while the
        // user name is trimmed.
        if (view.getId() == R.id.btnLogin && isValid(etUserName) && isValid(etPassword)) {
            new CommanAsykTask(this).getLoginDetail(etUserName.getText().toString().trim(),
                    etPassword.getText().toString(), imei, "1.0", deviceSDK, "", "");
        } else if (view.getId() == R.id.btnVerifyOtp && isValid(etOtp)) {
            // The verification reads the user name field again, so editing it after login would
            // verify the code against a different name.
            new CommanAsykTask(this).getOTPDetail(etUserName.getText().toString().trim(),
                    etOtp.getText().toString().trim(), imei, deviceSDK, "1.0");
        }
    }

    /**
     * Text made only of spaces counts as empty; the field is marked with Constant.REQUIRED_FIELD
     * and no request is sent.
     */
    private boolean isValid(EditText field) {
        if (field.getText().toString().trim().length() == 0) {
            field.setError(Constant.REQUIRED_FIELD);
            return false;
        }
        return true;
    }

    /**
     * Both replies come tagged "login"; the body type tells the verification from the login.
     */
    @Override
    public void getResponse(Object response, Object request) {
        if (response instanceof LoginOtpResponse) {
            LoginOtpResponse otpResponse = (LoginOtpResponse) response;
            // An error of "0", in any case, means the code was accepted.
            if (otpResponse.getError().equalsIgnoreCase("0")) {
                storeUser(otpResponse.getUserId(), otpResponse.getUserType(), otpResponse.getName(), otpResponse.getPin());
            } else {
                Toast.makeText(this, otpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof LoginResponse) {
            LoginResponse loginResponse = (LoginResponse) response;
            if (!loginResponse.getError().equalsIgnoreCase("0")) {
                Toast.makeText(this, loginResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
            } else if (loginResponse.getOtpEnabled().equalsIgnoreCase("Yes")) {
                Toast.makeText(this, loginResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                layoutOtp.setVisibility(View.VISIBLE);
            } else {
                storeUser(loginResponse.getUserId(), loginResponse.getUserType(), loginResponse.getName(), loginResponse.getPin());
            }
        }
    }

    /**
     * The user is stored before MainActivity starts, because MainActivity reads the name and id
     * from the preferences in onCreate and onResume. finish removes the login screen from the back
     * stack.
     */
    private void storeUser(String userId, String userType, String name, String pin) {
        prefs.setUserId(userId);
        prefs.setUserType(userType);
        prefs.setUserName(name);
        prefs.setUserPin(pin);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
