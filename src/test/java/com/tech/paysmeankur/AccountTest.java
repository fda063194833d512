/*
 * Robolectric UI tests of the account screens. Each test signs in a seeded user through HostCase,
 * then drives real views by resource-id name through the host. They cover profile editing, PIN
 * change, bank-info listing and refresh, commission tabs, fund-received filtering and top-retailer
 * ranking. Asserts check toasts, view state and the records the host's server keeps. User 101
 * starts with PIN 1234, as the server record at the PIN check shows.
 */
package com.tech.paysmeankur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tech.paysmeankur.activity.ComissionStractureActivity;
import com.tech.paysmeankur.activity.MainActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class AccountTest extends HostCase {

    /**
     * Edits the name and date of birth, picks a gallery image and saves. After a reopen the text
     * fields come back changed, while the server's profile_pic stays empty: the picked picture
     * reaches the screen but not the server record.
     */
    @Test
    public void profileLoadsSavesAndShowsThePickedPictureOnly() {
        signIn("101");
        host.menu("menuProfile");
        assertEquals("Anil Kumar Meena", host.text("profile_name_edt"));
        host.type("profile_name_edt", "Anil Meena");
        host.click("profile_dob_edt");
        // Arguments map straight to the shown text, year first and zero-padded: (1991, 3, 5)
        // becomes 1991/03/05.
        host.pickDate(1991, 3, 5);
        assertEquals("1991/03/05", host.text("profile_dob_edt"));

        host.click("profile_image");
        // The tap must start an ACTION_PICK request, which host.pick then answers.
        assertEquals(Intent.ACTION_PICK, host.externalRequest.intent.getAction());
        host.pick(7);
        Bitmap shown = ((BitmapDrawable) ((ImageView) host.view("profile_image")).getDrawable()).getBitmap();
        // sameAs compares pixels, so this proves the shown bitmap is the file's content, not just
        // some image.
        assertTrue(BitmapFactory.decodeFile("stubs/gallery-picture.png").sameAs(shown));

        host.click("profile_save_btn");
        assertEquals("Profile updated successfully", host.latestToast());
        // Leaving and reopening forces a fresh load, so the asserts below prove the save rather
        // than leftover field text.
        host.back();
        host.menu("menuProfile");
        assertEquals("Anil Meena", host.text("profile_name_edt"));
        assertEquals("1991/03/05", host.text("profile_dob_edt"));
        assertEquals("", host.server.user("101").get("profile_pic"));
    }

    /**
     * Checks the refusal order: a wrong old PIN first, then a confirm mismatch. Neither refusal
     * reaches the server record, which still holds 1234.
     */
    @Test
    public void changedPinPaysAndTheOldOneIsRefused() {
        signIn("101");
        host.menu("menuChangePin");
        host.type("oldPinEdt", "9999");
        host.type("newPinEdt", "4321");
        host.type("confirmPinEdt", "4321");
        host.click("pinSaveBtn");
        assertEquals("Old PIN does not match", host.latestToast());
        host.type("oldPinEdt", "1234");
        host.type("confirmPinEdt", "4312");
        host.click("pinSaveBtn");
        assertEquals("Confirm PIN does not match", host.latestToast());
        assertEquals("1234", host.server.user("101").get("pin"));
        host.type("confirmPinEdt", "4321");
        host.click("pinSaveBtn");
        assertEquals("PIN changed successfully", host.latestToast());
        assertScreen(MainActivity.class);

        // recharge() types the replaced PIN 1234. The refusal clears pinEdt but keeps the pay
        // dialog open, so the new PIN is retried in place.
        recharge("9876543210", "100", "1234");
        assertEquals("Invalid PIN", host.latestToast());
        assertEquals("", host.text("pinEdt"));
        host.type("pinEdt", "4321");
        host.click("price_dialog_pay_btn");
        assertEquals("Success", host.text("recharge_status_text"));
    }

    /**
     * A pull-to-refresh must swap in a new adapter instance, not refill the old one, and the list
     * must still hold two rows.
     */
    @Test
    public void bankInfoListsTheAccountsRefreshesAndShowsARefusal() {
        signIn("101");
        host.menu("menuBankInfo");
        RecyclerView list = host.view("bank_info_recycler");
        assertEquals(2, list.getAdapter().getItemCount());
        host.clickText("State Bank of India");
        RecyclerView.Adapter<?> first = list.getAdapter();
        SwipeRefreshLayout refresh = host.view("bankInfoRefresh");
        // Fires the private mListener by reflection instead of simulating a swipe. This ties the
        // test to that field name inside the library.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Lets the refresh finish before the adapters are compared.
        host.settle();
        assertNotSame(first, list.getAdapter());
        assertEquals(2, list.getAdapter().getItemCount());

        // Id 999 has no server record, so reopening the screen must show the server's refusal as a
        // toast.
        prefs().setUserId("999");
        host.back();
        host.menu("menuBankInfo");
        assertEquals("Invalid user", host.latestToast());
    }

    /**
     * The same menu entry gives 101 a "Commission Structure" screen with four service tabs, the
     * first being Prepaid. For 201 it gives a "My Slab" screen.
     */
    @Test
    public void commissionStructureHasATabPerServiceListingItsSlabs() {
        signIn("101");
        host.menu("menuCommission");
        assertEquals("Commission Structure", ((ComissionStractureActivity) host.current()).getSupportActionBar().getTitle());
        TabLayout tabs = host.view("comm_tab_layout");
        assertEquals(4, tabs.getTabCount());
        assertEquals("Prepaid", tabs.getTabAt(0).getText());
        host.clickText("Airtel (AT)");
        // Tapping a slab row expands its details in place.
        assertEquals(View.VISIBLE, host.view("comm_expanded_layout").getVisibility());
        ((ViewPager) host.view("commViewPager")).setCurrentItem(2);
        // The tab is switched by moving the ViewPager directly to index 2, the third page, whose
        // rows must then be tappable.
        host.settle();
        host.clickText("Tata Play (TTP)");

        // signIn rewrites the stored user and relaunches from the splash screen, so the second
        // user starts on a fresh main screen.
        signIn("201");
        host.menu("menuCommission");
        assertEquals("My Slab", ((ComissionStractureActivity) host.current()).getSupportActionBar().getTitle());
    }

    /**
     * Seeds one 750 transfer from 201 to 101's number, then checks 101's received list. It shows
     * one row; a non-matching reference gives the no-data text, and a date range without the
     * transfer gives it too.
     */
    @Test
    public void fundReceivedListsTransfersInTheRangeAndByReference() {
        signIn("201");
        // 9414123456 is user 101's mobile, as MoneyTest's transfer test confirms through 101's
        // balance.
        sendMoney("ivDisFundTransfer", "9414123456", "750", "UTR7788");

        signIn("101");
        host.menu("menuFundReceived");
        RecyclerView list = host.view("fund_recycler");
        assertEquals(1, list.getAdapter().getItemCount());
        // Rows show amounts with two decimals, so 750 appears as 750.00.
        host.clickText("750.00");
        host.type("fund_trans_id_edt", "UTR9999");
        host.click("fund_search_btn");
        assertEquals(View.VISIBLE, host.view("fund_no_data_text").getVisibility());
        // The reference is cleared so that only the date range decides the next search.
        host.type("fund_trans_id_edt", "");
        host.click("fund_to_date");
        host.pickDate(2026, 1, 31);
        host.click("fund_from_date");
        host.pickDate(2026, 1, 1);
        host.click("fund_search_btn");
        assertEquals(View.VISIBLE, host.view("fund_no_data_text").getVisibility());
    }

    /**
     * Distributor 201 first sees the no-data text. After 101 recharges 200, 201's list holds one
     * row headed by 101's name, with the total shown as ₹200.00.
     */
    @Test
    public void topRetailersRankThisMonthsRechargesOrSayThereAreNone() {
        signIn("201");
        host.menu("menuTopRetailer");
        assertEquals(View.VISIBLE, host.view("tvNodata").getVisibility());

        signIn("101");
        recharge("9876543210", "200", "1234");
        signIn("201");
        host.menu("menuTopRetailer");
        RecyclerView list = host.view("recyclerviewCommon");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(host.text("tvUserDetail").startsWith("Anil Kumar Meena"));
        assertEquals("₹200.00", host.text("tvRecharge"));
    }
}
