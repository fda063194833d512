/*
 * Binds RequestMoneyActivity's two picker views, two input fields and request button to the
 * activity's fields with ButterKnife lookups. Clicks on the button go to the activity's
 * onClick(View), which validates and submits the form. unbind() clears those fields and removes
 * the button listener, and a second call throws.
 */
package com.tech.paysmeankur.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

public class RequestMoneyActivity_ViewBinding implements Unbinder {
  private RequestMoneyActivity target;

  /**
   * Kept so unbind() can remove the listener after target.request_btn has been nulled.
   */
  private View requestBtnClickView;

  public RequestMoneyActivity_ViewBinding(RequestMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestMoneyActivity_ViewBinding(final RequestMoneyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, naming the field given in the quoted
    // text.
    target.bank_spinner = Utils.findRequiredViewAsType(source, R.id.bank_spinner, "field 'bank_spinner'", TextView.class);
    target.receive_payment_mode_spinner = Utils.findRequiredViewAsType(source, R.id.receive_payment_mode_spinner, "field 'receive_payment_mode_spinner'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.etReferenceAmount = Utils.findRequiredViewAsType(source, R.id.etReferenceAmount, "field 'etReferenceAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.request_btn, "field 'request_btn' and method 'onClick'");
    target.request_btn = Utils.castView(view, R.id.request_btn, "field 'request_btn'", Button.class);
    requestBtnClickView = view;
    // The debouncing wrapper ignores repeat taps until the current one has been dispatched, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequestMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_spinner = null;
    target.receive_payment_mode_spinner = null;
    target.etAmount = null;
    target.etReferenceAmount = null;
    target.request_btn = null;

    requestBtnClickView.setOnClickListener(null);
    requestBtnClickView = null;
  }
}
