/*
 * Covers the session, from the splash screen through login, the one-time code and the main screen
 * to its menu. It reads the stored user from prefs() and the user records from the server. The
 * splash chooses between login and main by whether a user type is stored; login stores the id, the
 * type and the PIN, and logout clears them.
 */
package com.tech.paysmeankur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.tech.paysmeankur.activity.BankInfoActivity;
import com.tech.paysmeankur.activity.ChangePinActivity;
import com.tech.paysmeankur.activity.ComissionStractureActivity;
import com.tech.paysmeankur.activity.FundRecievedActivity;
import com.tech.paysmeankur.activity.LoginScreenActivity;
import com.tech.paysmeankur.activity.MainActivity;
import com.tech.paysmeankur.activity.ProfileActivity;
import com.tech.paysmeankur.activity.SplashActivity;
import com.tech.paysmeankur.activity.distributer.TopRetailerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class SessionTest extends HostCase {

    @Test
    public void launchWithoutUserAsksPermissionsThenOpensLogin() {
        host.launch(SplashActivity.class);
        assertScreen(LoginScreenActivity.class);
        // With no stored user, READ_CONTACTS has been granted by the time the login screen shows.
        assertEquals(PackageManager.PERMISSION_GRANTED,
                ContextCompat.checkSelfPermission(RuntimeEnvironment.getApplication(), Manifest.permission.READ_CONTACTS));
    }

    @Test
    public void splashLeftWithBackDuringItsWaitOpensNoLogin() throws InterruptedException {
        host.launch(SplashActivity.class);
        // The first splash's start of login is cleared. A second splash is then backed out of and
        // destroyed, and after 4000 ms it must still not have started any screen, so its delayed
        // start has to be dropped once it is left.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        Thread.sleep(4000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void launchWithStoredUserOpensMainAtOnce() {
        // A stored user type alone skips login, and no permission is requested on that path.
        prefs().setUserType("Retailer");
        host.launch(SplashActivity.class);
        assertScreen(MainActivity.class);
        assertEquals(null, shadowOf(host.current()).getLastRequestedPermission());
    }

    @Test
    public void loginStoresUserAndOpensMain() {
        login("RT1001", "retail@123");
        assertScreen(MainActivity.class);
        assertEquals("101", prefs().getUserId());
        assertEquals("Retailer", prefs().getUserType());
        assertEquals("1234", prefs().getuserPin());
    }

    @Test
    public void loginRefusesEmptyFieldAndWrongPassword() {
        host.launch(LoginScreenActivity.class);
        host.type("etUserName", "RT1001");
        // An empty password sets an error on its field.
        host.click("btnLogin");
        assertNotNull(((EditText) host.view("etPassword")).getError());
        host.type("etPassword", "wrong");
        host.click("btnLogin");
        // A wrong password keeps the login screen and stores no user id.
        assertEquals("Invalid user name or password", host.latestToast());
        assertScreen(LoginScreenActivity.class);
        assertEquals("", prefs().getUserId());
    }

    @Test
    public void oneTimeCodeIsAskedAndVerified() {
        host.launch(LoginScreenActivity.class);
        host.type("etUserName", "RT1002");
        host.type("etPassword", "retail@456");
        host.click("btnLogin");
        // RT1002 has the one-time code turned on, so login shows the code layout instead of
        // opening main.
        assertEquals(View.VISIBLE, host.view("layoutOtp").getVisibility());
        List<String> sms = host.server.sms;
        // Takes the six digits between ": " and the next space of the latest SMS, e.g. "SMS to
        // <mobile>: 123456 is your ..." gives 123456.
        String code = sms.get(sms.size() - 1).replaceAll(".*: (\\d{6}) .*", "$1");
        // The wrong code is chosen so that it always differs from the real one.
        host.type("etOtp", "000000".equals(code) ? "111111" : "000000");
        host.click("btnVerifyOtp");
        assertEquals("Incorrect OTP", host.latestToast());
        assertScreen(LoginScreenActivity.class);
        host.type("etOtp", code);
        host.click("btnVerifyOtp");
        assertScreen(MainActivity.class);
        assertEquals("102", prefs().getUserId());
    }

    @Test
    public void mainShowsNameBalanceAndThePanelOfTheUserType() {
        signIn("101");
        // These values come from the server's record of user 101.
        assertEquals("₹ 5000.00", host.text("tvBalance"));
        assertEquals(host.server.user("101").get("name"), host.text("tvUserName"));
        assertEquals(View.VISIBLE, host.view("layoutRetailer").getVisibility());
        assertEquals(View.GONE, host.view("layoutDistributer").getVisibility());
        // A distributor gets its own panel, titled "Retailer List"; user 301 sees "Distributer
        // List" instead.
        signIn("201");
        assertEquals(View.VISIBLE, host.view("layoutDistributer").getVisibility());
        assertEquals("Retailer List", host.text("tvRetailerList"));
        signIn("301");
        assertEquals("Distributer List", host.text("tvRetailerList"));
    }

    @Test
    public void menuOpensAccountScreensAndLogoutClearsTheUser() {
        signIn("101");
        Object[][] items = {{"menuProfile", ProfileActivity.class}, {"menuChangePin", ChangePinActivity.class},
                {"menuBankInfo", BankInfoActivity.class}, {"menuCommission", ComissionStractureActivity.class},
                {"menuFundReceived", FundRecievedActivity.class}, {"menuTopRetailer", TopRetailerActivity.class}};
        // Each menu item must open its screen, and back returns to main before the next one is
        // tried. The commission screen also receives the user type as an extra.
        for (Object[] item : items) {
            host.menu((String) item[0]);
            assertEquals(item[1], host.current().getClass());
            if (item[1] == ComissionStractureActivity.class) {
                assertEquals("Retailer", host.current().getIntent().getStringExtra("user_type"));
            }
            host.back();
        }
        // Logout opens login and clears both the stored type and the stored id.
        host.menu("menuLogout");
        assertScreen(LoginScreenActivity.class);
        assertEquals("", prefs().getUserType());
        assertTrue(prefs().getUserId().isEmpty());
    }
}
