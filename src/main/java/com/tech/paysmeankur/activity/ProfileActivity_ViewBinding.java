/*
 * Connects ProfileActivity's annotated fields to the views of its layout and sends clicks on the
 * picture and the save button to its onClick. The constructor looks up each view by id under the
 * given root and fails if a view is missing or has the wrong type. It also keeps the two clickable
 * views so that unbind can detach their listeners. unbind clears every reference and may run only
 * once.
 */
package com.tech.paysmeankur.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

/**
 * Holds the target only between binding and unbind; a null target marks the bindings as cleared.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Kept so that unbind can remove the listener set on the picture view.
   */
  private View view7f080142;

  /**
   * Kept so that unbind can remove the listener set on the save button.
   */
  private View view7f080146;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // This form binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, and the
    // quoted text names the field in that error.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.profile_name_edt, "field 'nameEdt'", EditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.profile_email_edt, "field 'emailEdt'", EditText.class);
    target.mobileEdt = Utils.findRequiredViewAsType(source, R.id.profile_number_edt, "field 'mobileEdt'", EditText.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.profile_address_edt, "field 'addressEdt'", EditText.class);
    target.districtEdt = Utils.findRequiredViewAsType(source, R.id.profile_district_edt, "field 'districtEdt'", EditText.class);
    target.stateEdt = Utils.findRequiredViewAsType(source, R.id.profile_state_edt, "field 'stateEdt'", EditText.class);
    target.dobEdt = Utils.findRequiredViewAsType(source, R.id.profile_dob_edt, "field 'dobEdt'", EditText.class);
    target.companyNameEdt = Utils.findRequiredViewAsType(source, R.id.profile_company_name_edt, "field 'companyNameEdt'", EditText.class);
    target.companyTypeEdt = Utils.findRequiredViewAsType(source, R.id.profile_company_type_edt, "field 'companyTypeEdt'", EditText.class);
    target.gstNumberEdt = Utils.findRequiredViewAsType(source, R.id.profile_gstin_no_edt, "field 'gstNumberEdt'", EditText.class);
    target.panEdt = Utils.findRequiredViewAsType(source, R.id.profile_pan_no_edt, "field 'panEdt'", EditText.class);
    target.aadharCardEdt = Utils.findRequiredViewAsType(source, R.id.profile_aadhar_card_edt, "field 'aadharCardEdt'", EditText.class);
    // The picture view is fetched untyped first so the same reference can be stored, cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'onClick'");
    target.profile_image = Utils.castView(view, R.id.profile_image, "field 'profile_image'", ImageView.class);
    view7f080142 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_save_btn, "field 'profile_save_btn' and method 'onClick'");
    target.profile_save_btn = Utils.castView(view, R.id.profile_save_btn, "field 'profile_save_btn'", Button.class);
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.emailEdt = null;
    target.mobileEdt = null;
    target.addressEdt = null;
    target.districtEdt = null;
    target.stateEdt = null;
    target.dobEdt = null;
    target.companyNameEdt = null;
    target.companyTypeEdt = null;
    target.gstNumberEdt = null;
    target.panEdt = null;
    target.aadharCardEdt = null;
    target.profile_image = null;
    target.profile_save_btn = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view7f080142.setOnClickListener(null);
    view7f080142 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
  }
}
