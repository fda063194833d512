/*
 * Looks up each view of the add-retailer screen inside a given root view, stores it in the
 * activity's fields, and wires the profile and add-retailer buttons to the activity's shared
 * onClick handler. The one-argument constructor uses the window's decor view as the root, so it
 * only finds views after the activity has set its content view. unbind() reverses the binding: it
 * clears every bound field and detaches both click listeners, and it may run only once per
 * binding.
 */
package com.tech.paysmeankur.activity.distributer;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

public class AddRetailerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a second unbind
   * call is detected.
   */
  private AddRetailerActivity target;

  /**
   * The button is held as a plain View so unbind() can still remove its click listener after the
   * activity's field has been cleared.
   */
  private View btnProfileView;

  private View btnAddRetailerView;

  public AddRetailerActivity_ViewBinding(AddRetailerActivity target) {
    // Using the decor view as the root makes the lookups cover the whole window, including the
    // layout that setContentView inflated.
    this(target, target.getWindow().getDecorView());
  }

  public AddRetailerActivity_ViewBinding(final AddRetailerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etMobile1 = Utils.findRequiredViewAsType(source, R.id.etMobile1, "field 'etMobile1'", EditText.class);
    target.etFirmName = Utils.findRequiredViewAsType(source, R.id.etFirmName, "field 'etFirmName'", EditText.class);
    target.etComplanyType = Utils.findRequiredViewAsType(source, R.id.etComplanyType, "field 'etComplanyType'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
    target.etDOB = Utils.findRequiredViewAsType(source, R.id.etDOB, "field 'etDOB'", EditText.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.etPinCode, "field 'etPinCode'", EditText.class);
    target.etKycVerified = Utils.findRequiredViewAsType(source, R.id.etKycVerified, "field 'etKycVerified'", EditText.class);
    target.etGstNumber = Utils.findRequiredViewAsType(source, R.id.etGstNumber, "field 'etGstNumber'", EditText.class);
    target.etPancard = Utils.findRequiredViewAsType(source, R.id.etPancard, "field 'etPancard'", EditText.class);
    target.etAdharcard = Utils.findRequiredViewAsType(source, R.id.etAdharcard, "field 'etAdharcard'", EditText.class);
    target.spinnerOtpEnable = Utils.findRequiredViewAsType(source, R.id.spinnerOtpEnable, "field 'spinnerOtpEnable'", Spinner.class);
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinnerStatus, "field 'spinnerStatus'", Spinner.class);
    target.etBalanceAlert = Utils.findRequiredViewAsType(source, R.id.etBalanceAlert, "field 'etBalanceAlert'", EditText.class);
    // A clickable button is first found as a plain View and then cast, so the same reference can
    // fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.btnProfile, "field 'btnProfile' and method 'onClick'");
    target.btnProfile = Utils.castView(view, R.id.btnProfile, "field 'btnProfile'", Button.class);
    btnProfileView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once. Both buttons call the same onClick, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerPhoto, "field 'recyclerPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAddRetailer, "field 'btnAddRetailer' and method 'onClick'");
    target.btnAddRetailer = Utils.castView(view, R.id.btnAddRetailer, "field 'btnAddRetailer'", Button.class);
    btnAddRetailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dobCalender = Utils.findRequiredViewAsType(source, R.id.dobCalender, "field 'dobCalender'", CalendarView.class);
  }

  @Override
  public void unbind() {
    AddRetailerActivity target = this.target;
    // This guard makes a repeated call fail with an exception instead of clearing fields that a
    // later binding may have set again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etEmail = null;
    target.etMobile = null;
    target.etMobile1 = null;
    target.etFirmName = null;
    target.etComplanyType = null;
    target.etAddress = null;
    target.etDistrict = null;
    target.etState = null;
    target.etDOB = null;
    target.etPinCode = null;
    target.etKycVerified = null;
    target.etGstNumber = null;
    target.etPancard = null;
    target.etAdharcard = null;
    target.spinnerOtpEnable = null;
    target.spinnerStatus = null;
    target.etBalanceAlert = null;
    target.btnProfile = null;
    target.recyclerPhoto = null;
    target.btnAddRetailer = null;
    target.dobCalender = null;

    // Removing the listeners means the buttons no longer hold references back to the cleared
    // activity.
    btnProfileView.setOnClickListener(null);
    btnProfileView = null;
    btnAddRetailerView.setOnClickListener(null);
    btnAddRetailerView = null;
  }
}
