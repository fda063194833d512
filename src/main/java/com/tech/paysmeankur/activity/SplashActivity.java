/*
 * Decides the first screen. A stored non-empty user type goes straight to MainActivity. Otherwise
 * the app asks for any missing permissions from the list, then waits 3.5 seconds on a background
 * thread before opening LoginScreenActivity. The wait starts from onCreate when all permissions
 * are already held, or from onRequestPermissionsResult after the prompt whatever the answers were,
 * and onDestroy interrupts it.
 */
package com.tech.paysmeankur.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.util.SharePreferenceClass;

public class SplashActivity extends AppCompatActivity {
    Thread splashTread;
    private Context context;
    SharePreferenceClass prefs;
    private int roleid;
    private static final int PERMISSION_ALL = 1;
    /**
     * Storage, contacts and location permissions, all requested in one prompt under
     * PERMISSION_ALL.
     */
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        context = this;
        prefs = new SharePreferenceClass(this);

        // A saved user type marks an existing session, so login and the permission prompt are
        // skipped.
        if (prefs.getUserType().length() != 0) {
            Intent in = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(in);
            finish();
        } else {
            // Lollipop and above go through the permission check; older versions start the wait at
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    startThread();
                }
            } else {
                startThread();
            }
        }
    }

    /**
     * Returns false at the first permission not granted; below Lollipop, or with a null context or
     * list, it returns true without checking.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_ALL:
                // The wait starts whatever the user answered, so a denied permission does not stop
                // the app from reaching login.
                startThread();
                break;
        }
    }

    private void startThread() {
        splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Sleeps in 100 ms steps: 35 steps add up to 3500 ms before login opens.
                    while (waited < 3500) {
                        sleep(100);
                        waited += 100;
                    }
                    Intent intent = new Intent(context, LoginScreenActivity.class);
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // Runs on both the normal and the interrupted path, so the splash closes
                    // either way.
                    finish();

                }
            }
        };
        splashTread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen, with back, ends the wait, so the login screen does not open.
        if (splashTread != null) {
            splashTread.interrupt();
        }
    }
}
