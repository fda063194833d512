/*
 * Wires the views of a RechargeActivity layout into that activity's fields through ButterKnife's
 * Utils lookups, and routes clicks on layoutViewPlan, btnRecharge and layoutContact to the
 * activity's single onClick(View). The constructor must run after the activity's content view is
 * set, because every lookup is required and throws when its view is absent. unbind() reverses the
 * work by clearing the eight fields and the three click listeners, so the views stop referencing
 * the activity.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() checks this to reject a second call.
   */
  private RechargeActivity target;

  /**
   * The three click views are kept apart from the activity's fields so unbind() can still detach
   * their listeners after those fields have been nulled.
   */
  private View layoutViewPlanClickView;

  private View btnRechargeClickView;

  private View layoutContactClickView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Binds against the window's decor view, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in that error.
    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.spinner_Operator = Utils.findRequiredViewAsType(source, R.id.spinner_Operator, "field 'spinner_Operator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutViewPlan, "field 'layoutViewPlan' and method 'onClick'");
    target.layoutViewPlan = Utils.castView(view, R.id.layoutViewPlan, "field 'layoutViewPlan'", LinearLayout.class);
    layoutViewPlanClickView = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    btnRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutContact, "field 'layoutContact' and method 'onClick'");
    target.layoutContact = Utils.castView(view, R.id.layoutContact, "field 'layoutContact'", LinearLayout.class);
    layoutContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
    target.tvNodata = null;
    target.spinner_Operator = null;
    target.layoutViewPlan = null;
    target.etNumber = null;
    target.etAmount = null;
    target.btnRecharge = null;
    target.layoutContact = null;

    // Removing each listener drops the anonymous class that captures target.
    layoutViewPlanClickView.setOnClickListener(null);
    layoutViewPlanClickView = null;
    btnRechargeClickView.setOnClickListener(null);
    btnRechargeClickView = null;
    layoutContactClickView.setOnClickListener(null);
    layoutContactClickView = null;
  }
}
