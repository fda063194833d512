/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view in
 * source, casts it and stores it in the fragment's field, and attaches a debouncing click listener
 * to each tappable view that forwards to HomeFragment.onClick. It keeps its own reference to every
 * view that got a listener, so unbind can later detach those listeners. unbind also clears the
 * fragment's fields. unbind may run only once per instance; a second call throws.
 */
package com.tech.paysmeankur.activity.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are gone.
     */
    private HomeFragment target;

    /**
     * These references exist only so unbind can remove the click listeners. layoutRequestMoneyView
     * and layoutSendMoneyView have no matching field in the fragment.
     */
    private View layoutHomeView;
    private View layoutMobileView;
    private View layoutPostPaidView;
    private View layoutDTHView;
    private View layoutElectricityView;
    private View layoutLedgerView;
    private View ivDisAddRetailerView;
    private View ivDisRetailerListView;
    private View ivDisFundTransferView;
    private View ivDisPaymentReqView;
    private View ivDisPassManagementView;
    private View ivDisPinManagementView;
    private View layoutRequestMoneyView;
    private View layoutSendMoneyView;

    /**
     * Each lookup uses ButterKnife Utils, which throws when the id is absent from source or the
     * view has the wrong type. The description string such as "field 'layoutHome'" appears in that
     * exception's message.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable tile follows the same four steps: find the view, cast it into the
        // fragment field, keep the raw View for unbind, and attach a listener.
        view = Utils.findRequiredView(source, R.id.layoutHome, "field 'layoutHome' and method 'onClick'");
        target.layoutHome = Utils.castView(view, R.id.layoutHome, "field 'layoutHome'", LinearLayout.class);
        layoutHomeView = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the main
        // thread has handled the previous one. This keeps a quick double tap from starting two
        // activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, so the switch in onClick sees the real id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutMobile, "field 'layoutMobile' and method 'onClick'");
        target.layoutMobile = Utils.castView(view, R.id.layoutMobile, "field 'layoutMobile'", LinearLayout.class);
        layoutMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPostPaid, "field 'layoutPostPaid' and method 'onClick'");
        target.layoutPostPaid = Utils.castView(view, R.id.layoutPostPaid, "field 'layoutPostPaid'", LinearLayout.class);
        layoutPostPaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutDTH, "field 'layoutDTH' and method 'onClick'");
        target.layoutDTH = Utils.castView(view, R.id.layoutDTH, "field 'layoutDTH'", LinearLayout.class);
        layoutDTHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutElectricity, "field 'layoutElectricity' and method 'onClick'");
        target.layoutElectricity = Utils.castView(view, R.id.layoutElectricity, "field 'layoutElectricity'", LinearLayout.class);
        layoutElectricityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutLedger, "field 'layoutLedger' and method 'onClick'");
        target.layoutLedger = Utils.castView(view, R.id.layoutLedger, "field 'layoutLedger'", LinearLayout.class);
        layoutLedgerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The distributor-panel tiles are ImageViews, so they are cast to that type instead of
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ivDisAddRetailer, "field 'ivDisAddRetailer' and method 'onClick'");
        target.ivDisAddRetailer = Utils.castView(view, R.id.ivDisAddRetailer, "field 'ivDisAddRetailer'", ImageView.class);
        ivDisAddRetailerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDisRetailerList, "field 'ivDisRetailerList' and method 'onClick'");
        target.ivDisRetailerList = Utils.castView(view, R.id.ivDisRetailerList, "field 'ivDisRetailerList'", ImageView.class);
        ivDisRetailerListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDisFundTransfer, "field 'ivDisFundTransfer' and method 'onClick'");
        target.ivDisFundTransfer = Utils.castView(view, R.id.ivDisFundTransfer, "field 'ivDisFundTransfer'", ImageView.class);
        ivDisFundTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDisPaymentReq, "field 'ivDisPaymentReq' and method 'onClick'");
        target.ivDisPaymentReq = Utils.castView(view, R.id.ivDisPaymentReq, "field 'ivDisPaymentReq'", ImageView.class);
        ivDisPaymentReqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDisPassManagement, "field 'ivDisPassManagement' and method 'onClick'");
        target.ivDisPassManagement = Utils.castView(view, R.id.ivDisPassManagement, "field 'ivDisPassManagement'", ImageView.class);
        ivDisPassManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDisPinManagement, "field 'ivDisPinManagement' and method 'onClick'");
        target.ivDisPinManagement = Utils.castView(view, R.id.ivDisPinManagement, "field 'ivDisPinManagement'", ImageView.class);
        ivDisPinManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These three views are only read or hidden by the fragment, never clicked.
        // findRequiredViewAsType does the lookup and cast in one call, and no listener or raw
        // reference is kept.
        target.layoutRetailer = Utils.findRequiredViewAsType(source, R.id.layoutRetailer, "field 'layoutRetailer'", RelativeLayout.class);
        target.layoutDistributer = Utils.findRequiredViewAsType(source, R.id.layoutDistributer, "field 'layoutDistributer'", RelativeLayout.class);
        target.tvRetailerList = Utils.findRequiredViewAsType(source, R.id.tvRetailerList, "field 'tvRetailerList'", TextView.class);
        // This view is required only for its listener, so the description names the method alone
        // and no fragment field is assigned.
        view = Utils.findRequiredView(source, R.id.layoutRequestMoney, "method 'onClick'");
        layoutRequestMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same as the request-money tile: listener only, no field. Like the others, it is
        // forwarded to HomeFragment.onClick.
        view = Utils.findRequiredView(source, R.id.layoutSendMoney, "method 'onClick'");
        layoutSendMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the field be cleared first while the fragment is still reachable for
        // the nulling below.
        HomeFragment target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here instead of running
            // setOnClickListener on views that were already nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's fields stops it from holding the old view hierarchy. After this
        // point, any access to these fields in HomeFragment sees null.
        target.layoutHome = null;
        target.layoutMobile = null;
        target.layoutPostPaid = null;
        target.layoutDTH = null;
        target.layoutElectricity = null;
        target.layoutLedger = null;
        target.ivDisAddRetailer = null;
        target.ivDisRetailerList = null;
        target.ivDisFundTransfer = null;
        target.ivDisPaymentReq = null;
        target.ivDisPassManagement = null;
        target.ivDisPinManagement = null;
        target.layoutRetailer = null;
        target.layoutDistributer = null;
        target.tvRetailerList = null;

        // Each listener captures target, so removing it keeps the views from referencing the
        // fragment.
        layoutHomeView.setOnClickListener(null);
        layoutHomeView = null;
        layoutMobileView.setOnClickListener(null);
        layoutMobileView = null;
        layoutPostPaidView.setOnClickListener(null);
        layoutPostPaidView = null;
        layoutDTHView.setOnClickListener(null);
        layoutDTHView = null;
        layoutElectricityView.setOnClickListener(null);
        layoutElectricityView = null;
        layoutLedgerView.setOnClickListener(null);
        layoutLedgerView = null;
        ivDisAddRetailerView.setOnClickListener(null);
        ivDisAddRetailerView = null;
        ivDisRetailerListView.setOnClickListener(null);
        ivDisRetailerListView = null;
        ivDisFundTransferView.setOnClickListener(null);
        ivDisFundTransferView = null;
        ivDisPaymentReqView.setOnClickListener(null);
        ivDisPaymentReqView = null;
        ivDisPassManagementView.setOnClickListener(null);
        ivDisPassManagementView = null;
        ivDisPinManagementView.setOnClickListener(null);
        ivDisPinManagementView = null;
        // The two tiles without fragment fields are detached in the same way.
        layoutRequestMoneyView.setOnClickListener(null);
        layoutRequestMoneyView = null;
        layoutSendMoneyView.setOnClickListener(null);
        layoutSendMoneyView = null;
    }
}
