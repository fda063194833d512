/*
 * Finds the password-management screen's recycler, no-data text, number field and search button in
 * a root view, assigns them to PasswordManagementActivity, and sends search-button clicks to the
 * activity's onClick. The one-argument form searches the window's decor view, so the content view
 * must already be set. unbind() sets these fields to null, removes the click listener, and throws
 * if it is called a second time.
 */
package com.tech.paysmeankur.activity.distributer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

public class PasswordManagementActivity_ViewBinding implements Unbinder {
  private PasswordManagementActivity target;

  /**
   * The search button is kept as a plain View so its listener can be removed in unbind() after the
   * activity's field has been cleared.
   */
  private View searchBtnView;

  public PasswordManagementActivity_ViewBinding(PasswordManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordManagementActivity_ViewBinding(final PasswordManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    // Each required lookup throws if the id is missing or the view has the wrong type. The button
    // is found once as a View and then cast, so a single reference fills the field and carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
    target.tvNodata = null;
    target.etNumber = null;
    target.searchBtn = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
