package com.tech.paysmeankur;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tech.paysmeankur.activity.LoginScreenActivity;
import com.tech.paysmeankur.activity.SplashActivity;
import com.tech.paysmeankur.host.AppHost;
import com.tech.paysmeankur.util.SharePreferenceClass;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each test runs the app in its host against a fresh wallet stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostCase {
    protected AppHost host;

    @Before
    public void startHost() throws IOException {
        host = new AppHost().start();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    protected SharePreferenceClass prefs() {
        return new SharePreferenceClass(RuntimeEnvironment.getApplication());
    }

    /** Stores the user as a login does, and opens the app: the main screen. */
    protected Activity signIn(String userId) {
        Map<String, Object> user = host.server.user(userId);
        prefs().setUserId(userId);
        prefs().setUserType((String) user.get("user_type"));
        prefs().setUserName((String) user.get("name"));
        prefs().setUserPin((String) user.get("pin"));
        return host.launch(SplashActivity.class);
    }

    /** A mobile recharge through the recharge screen, from the main screen; returns the cost shown. */
    protected String recharge(String number, String amount, String pin) {
        host.click("layoutMobile");
        host.type("etNumber", number);
        host.type("etAmount", amount);
        host.click("btnRecharge");
        String cost = host.text("price_dialog_cost_txt");
        host.type("pinEdt", pin);
        host.click("price_dialog_pay_btn");
        return cost;
    }

    /** Logs in through the login screen, as a user does. */
    protected void login(String userName, String password) {
        host.launch(LoginScreenActivity.class);
        host.type("etUserName", userName);
        host.type("etPassword", password);
        host.click("btnLogin");
    }

    /** Money sent by IMPS through the send-money screen, opened from this home shortcut. */
    protected void sendMoney(String shortcut, String mobile, String amount, String ref) {
        host.click(shortcut);
        host.type("etReferenceAmount", ref);
        host.type("etNumber", mobile);
        host.type("etAmount", amount);
        host.click("receive_payment_mode_spinner");
        host.clickText("IMPS");
        host.click("btnSave");
    }

    protected String lastSms() {
        List<String> sms = host.server.sms;
        return sms.get(sms.size() - 1);
    }

    /** The shown views of that id under root, top to bottom: one a list row. */
    protected List<View> views(View root, String idName) {
        return host.views(root, idName);
    }

    /** The shown views of that id on the dialog on top, else on the screen. */
    protected List<View> views(String idName) {
        return host.views(idName);
    }

    protected List<String> texts(List<View> views) {
        List<String> out = new ArrayList<>();
        for (View view : views) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    protected List<String> texts(String idName) {
        return texts(views(idName));
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, host.current().getClass());
    }
}
