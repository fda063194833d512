/*
 * Finds the retailer list screen's recycler and no-data text in a root view, assigns them to
 * DistributerRetailerListActivity, and clears them again on unbind. No click listeners are
 * attached, so unbind only sets the two fields to null. The one-argument form searches the
 * window's decor view, so the content view must be set first.
 */
package com.tech.paysmeankur.activity.distributer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

public class DistributerRetailerListActivity_ViewBinding implements Unbinder {
  private DistributerRetailerListActivity target;

  public DistributerRetailerListActivity_ViewBinding(DistributerRetailerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributerRetailerListActivity_ViewBinding(DistributerRetailerListActivity target,
      View source) {
    this.target = target;

    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributerRetailerListActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
    target.tvNodata = null;
  }
}
