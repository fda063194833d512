/*
 * Fills FundRecievedActivity's view fields from its layout and sends taps on the from date, the to
 * date and the search button to the activity's single onClick, which tells them apart by view id.
 * The constructor binds everything in one pass, and unbind must then be called exactly once: it
 * nulls the activity's fields and removes the three listeners.
 */
package com.tech.paysmeankur.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tech.paysmeankur.R;

/**
 * Binds FundRecievedActivity's list, date and reference fields, and routes taps on the two dates
 * and the search button to its onClick. unbind undoes both.
 */
public class FundRecievedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FundRecievedActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View fundFromDateView;
  private View fundToDateView;
  private View fundSearchBtnView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public FundRecievedActivity_ViewBinding(FundRecievedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FundRecievedActivity_ViewBinding(final FundRecievedActivity target, View source) {
    this.target = target;

    View view;
    target.fundRefresh = Utils.findRequiredViewAsType(source, R.id.fundReceivedRefresh, "field 'fundRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fund_recycler, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws when the layout lacks the id, so a missing view fails here at bind
    // time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.fund_from_date, "field 'fromDateEditText' and method 'onClick'");
    target.fromDateEditText = Utils.castView(view, R.id.fund_from_date, "field 'fromDateEditText'", EditText.class);
    fundFromDateView = view;
    // Butterknife's debouncing listener ignores a second click that arrives before the main
    // looper's next pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fund_to_date, "field 'toDateEditText' and method 'onClick'");
    target.toDateEditText = Utils.castView(view, R.id.fund_to_date, "field 'toDateEditText'", EditText.class);
    fundToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.fund_no_data_text, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fund_search_btn, "field 'fund_search_btn' and method 'onClick'");
    target.fund_search_btn = Utils.castView(view, R.id.fund_search_btn, "field 'fund_search_btn'", Button.class);
    fundSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.referenceNumberEdt = Utils.findRequiredViewAsType(source, R.id.fund_trans_id_edt, "field 'referenceNumberEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    FundRecievedActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundRefresh = null;
    target.recyclerView = null;
    target.fromDateEditText = null;
    target.toDateEditText = null;
    target.noDataText = null;
    target.fund_search_btn = null;
    target.referenceNumberEdt = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    fundFromDateView.setOnClickListener(null);
    fundFromDateView = null;
    fundToDateView.setOnClickListener(null);
    fundToDateView = null;
    fundSearchBtnView.setOnClickListener(null);
    fundSearchBtnView = null;
  }
}
