/*
 * Wires a DTHRechargeActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id under the source view, casts it to the field's
 * type and stores it on the target. For the contact row, the recharge button and the user-info
 * text, it also installs a debouncing click listener that forwards to target.onClick. unbind()
 * must run once afterwards: it nulls every bound field and detaches the listeners, and any later
 * call throws IllegalStateException.
 */
package com.tech.paysmeankur.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

public class DTHRechargeActivity_ViewBinding implements Unbinder {
    private DTHRechargeActivity target;

    /**
     * Kept apart from the target's fields so that unbind() can still reach these views, and remove
     * their listeners, after those fields are nulled.
     */
    private View layoutContactView;
    private View btnRechargeView;
    private View tvUserInfoView;

    /**
     * Uses the window's decor view as the search root, so an id anywhere in the activity's view
     * tree can be found.
     */
    public DTHRechargeActivity_ViewBinding(DTHRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DTHRechargeActivity_ViewBinding(final DTHRechargeActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the library's error message when the id is absent or
        // its view has the wrong type.
        view = Utils.findRequiredView(source, R.id.layoutContact, "field 'layoutContact' and method 'onClick'");
        target.layoutContact = Utils.castView(view, R.id.layoutContact, "field 'layoutContact'", LinearLayout.class);
        layoutContactView = view;
        // The debouncing listener ignores taps that arrive before the main thread has finished
        // handling the previous one, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
        target.spinner_Operator = Utils.findRequiredViewAsType(source, R.id.spinner_Operator, "field 'spinner_Operator'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onClick'");
        target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
        btnRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUserInfo, "field 'tvUserInfo' and method 'onClick'");
        target.tvUserInfo = Utils.castView(view, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
        tvUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DTHRechargeActivity target = this.target;
        // Clearing target first makes a second unbind() fail at once instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContact = null;
        target.recyclerviewCommon = null;
        target.tvNodata = null;
        target.spinner_Operator = null;
        target.etNumber = null;
        target.etAmount = null;
        target.btnRecharge = null;
        target.tvUserInfo = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, so views that
        // outlive it do not keep it reachable.
        layoutContactView.setOnClickListener(null);
        layoutContactView = null;
        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
        tvUserInfoView.setOnClickListener(null);
        tvUserInfoView = null;
    }
}
