/*
 * Connects the activity's annotated fields to views found by id, and routes Save clicks to the
 * activity's onClick through a debouncing listener; ButterKnife.bind(this) in the activity creates
 * it. unbind reverses this once: it nulls every field and detaches the click listener, and a
 * second call throws.
 */
package com.tech.paysmeankur.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

public class SendMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private SendMoneyActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View btnSaveView;

  public SendMoneyActivity_ViewBinding(SendMoneyActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SendMoneyActivity_ViewBinding(final SendMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.receive_payment_mode_spinner = Utils.findRequiredViewAsType(source, R.id.receive_payment_mode_spinner, "field 'receive_payment_mode_spinner'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.etReferenceAmount = Utils.findRequiredViewAsType(source, R.id.etReferenceAmount, "field 'etReferenceAmount'", EditText.class);
    // Save needs both a field and a click hook, so the view is fetched once and then cast, instead
    // of going through the single typed lookup.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.user_spinner = Utils.findRequiredViewAsType(source, R.id.user_spinner, "field 'user_spinner'", Spinner.class);
    target.spinnerSelectName = Utils.findRequiredViewAsType(source, R.id.spinnerSelectName, "field 'spinnerSelectName'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendMoneyActivity target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receive_payment_mode_spinner = null;
    target.etAmount = null;
    target.etReferenceAmount = null;
    target.btnSave = null;
    target.etNumber = null;
    target.etRemark = null;
    target.user_spinner = null;
    target.spinnerSelectName = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
