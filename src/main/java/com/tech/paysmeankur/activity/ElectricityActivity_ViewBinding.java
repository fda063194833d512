/*
 * Binds ElectricityActivity's ten view fields through ButterKnife's Unbinder contract, searching
 * the given source view or, by default, the window's decor view. Only the recharge and fetch
 * buttons get click listeners; both are debouncing and both forward to target.onClick, which picks
 * the action by view id. unbind() must be called once: it nulls every bound field and detaches the
 * two listeners, and a second call throws IllegalStateException.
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

public class ElectricityActivity_ViewBinding implements Unbinder {
    private ElectricityActivity target;

    /**
     * Only views that carry a listener are kept here, because unbind() must reach them to detach
     * it after the target's fields are cleared.
     */
    private View btnRechargeView;
    private View btnFetchRechargeView;

    public ElectricityActivity_ViewBinding(ElectricityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails through the library, citing the quoted description, if the id is missing
     * from the layout or its view is of another type.
     */
    public ElectricityActivity_ViewBinding(final ElectricityActivity target, View source) {
        this.target = target;

        View view;
        target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layoutContact, "field 'layoutContact'", LinearLayout.class);
        target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
        target.spinner_Operator = Utils.findRequiredViewAsType(source, R.id.spinner_Operator, "field 'spinner_Operator'", TextView.class);
        target.spinner_state = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinner_state'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
        // Using findRequiredView and then castView, rather than the typed lookup, keeps the raw
        // View so its listener can be set now and removed later.
        view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onClick'");
        target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
        btnRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFetchRecharge, "field 'btnFetchRecharge' and method 'onClick'");
        target.btnFetchRecharge = Utils.castView(view, R.id.btnFetchRecharge, "field 'btnFetchRecharge'", Button.class);
        btnFetchRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etBillingUnit = Utils.findRequiredViewAsType(source, R.id.etBillingUnit, "field 'etBillingUnit'", EditText.class);
    }

    @Override
    public void unbind() {
        ElectricityActivity target = this.target;
        // target is cleared before any field, so a repeated unbind() is refused rather than run
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContact = null;
        target.recyclerviewCommon = null;
        target.tvNodata = null;
        target.spinner_Operator = null;
        target.spinner_state = null;
        target.etNumber = null;
        target.etMobileNumber = null;
        target.btnRecharge = null;
        target.btnFetchRecharge = null;
        target.etBillingUnit = null;

        // Detaching the listeners releases the reference to the activity that the views hold
        // through the anonymous classes.
        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
        btnFetchRechargeView.setOnClickListener(null);
        btnFetchRechargeView = null;
    }
}
