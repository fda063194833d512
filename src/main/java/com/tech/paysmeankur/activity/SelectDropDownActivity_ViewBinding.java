/*
 * Binds the single RecyclerView of SelectDropDownActivity to its recyclerviewCommon field, looking
 * it up in the given view or in the window's decor view, and clears the field again in unbind(). A
 * second unbind() throws because target is already null.
 */
package com.tech.paysmeankur.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

public class SelectDropDownActivity_ViewBinding implements Unbinder {
  private SelectDropDownActivity target;

  public SelectDropDownActivity_ViewBinding(SelectDropDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDropDownActivity_ViewBinding(SelectDropDownActivity target, View source) {
    this.target = target;

    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDropDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
  }
}
