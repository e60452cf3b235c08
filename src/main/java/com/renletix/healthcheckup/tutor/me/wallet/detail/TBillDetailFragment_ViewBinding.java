/*
 * Each lookup fails with an exception naming the field or method when a required view is absent
 * from the fragment layout. unbind nulls the fields and detaches the back listener so the fragment
 * holds no views afterwards, and it may run only once.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

/**
 * Binds the title and the bill's fields, and the back button. Back clicks go to onViewClick.
 */
public class TBillDetailFragment_ViewBinding implements Unbinder {
  private TBillDetailFragment target;

  private View ivTitleLeftView;

  public TBillDetailFragment_ViewBinding(final TBillDetailFragment target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // Fields bind to differently named ids here, for example num_tv to order_no_tv, so layout
    // edits must follow these ids.
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.transactional_type_tv, "field 'type_tv'", TextView.class);
    target.income_coin_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'income_coin_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'num_tv'", TextView.class);
    target.apply_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'apply_tv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    // The debouncing listener drops rapid repeat clicks on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TBillDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.type_tv = null;
    target.income_coin_tv = null;
    target.num_tv = null;
    target.apply_tv = null;

    // Detaching the listener drops its reference to target.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
