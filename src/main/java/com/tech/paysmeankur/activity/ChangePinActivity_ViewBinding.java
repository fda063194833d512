/*
 * Links ChangePinActivity's PIN fields and save button to the views of a given layout and forwards
 * debounced button clicks to the activity's onClick. unbind undoes both and may run only once.
 */
package com.tech.paysmeankur.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

public class ChangePinActivity_ViewBinding implements Unbinder {
  private ChangePinActivity target;

  private View view7f08012c;

  public ChangePinActivity_ViewBinding(ChangePinActivity target) {
    // Uses the activity window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePinActivity_ViewBinding(final ChangePinActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // lacking one of these views fails at bind time.
    target.confirmPinEdt = Utils.findRequiredViewAsType(source, R.id.confirmPinEdt, "field 'confirmPinEdt'", EditText.class);
    target.newPinEdt = Utils.findRequiredViewAsType(source, R.id.newPinEdt, "field 'newPinEdt'", EditText.class);
    target.oldPinEdt = Utils.findRequiredViewAsType(source, R.id.oldPinEdt, "field 'oldPinEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pinSaveBtn, "field 'pinSaveBtn' and method 'onClick'");
    target.pinSaveBtn = Utils.castView(view, R.id.pinSaveBtn, "field 'pinSaveBtn'", Button.class);
    view7f08012c = view;
    // The debouncing listener drops a click that follows the previous one before the main thread
    // has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePinActivity target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmPinEdt = null;
    target.newPinEdt = null;
    target.oldPinEdt = null;
    target.pinSaveBtn = null;

    // Detaching the listener keeps the button from calling into the activity after unbinding.
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
  }
}
