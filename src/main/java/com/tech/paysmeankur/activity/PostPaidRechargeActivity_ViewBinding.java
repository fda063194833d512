/*
 * Binds PostPaidRechargeActivity's annotated fields to the views of its layout and sends clicks on
 * the Recharge button and the contact row to the activity's onClick. The constructor looks each
 * view up by id and fails if one is missing or has the wrong type. unbind undoes this once,
 * clearing the fields and both click listeners.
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

public class PostPaidRechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PostPaidRechargeActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0800e9;

  private View view7f080059;

  public PostPaidRechargeActivity_ViewBinding(PostPaidRechargeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PostPaidRechargeActivity_ViewBinding(final PostPaidRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.spinner_Operator = Utils.findRequiredViewAsType(source, R.id.spinner_Operator, "field 'spinner_Operator'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    view7f080059 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
    // start two commission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutContact, "field 'layoutContact' and method 'onClick'");
    target.layoutContact = Utils.castView(view, R.id.layoutContact, "field 'layoutContact'", LinearLayout.class);
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostPaidRechargeActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
    target.tvNodata = null;
    target.spinner_Operator = null;
    target.etNumber = null;
    target.etAmount = null;
    target.btnRecharge = null;
    target.layoutContact = null;

    // Detaches the listeners so the views no longer hold a reference to the activity.
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
  }
}
