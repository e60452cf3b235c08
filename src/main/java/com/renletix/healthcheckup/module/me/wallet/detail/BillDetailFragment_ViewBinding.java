/*
 * Connects the bill-detail fragment to its inflated layout. The constructor looks up eight
 * required views in the given root and stores each in a fragment field. It then gives the
 * title-left view a debouncing click listener that forwards to the fragment's onViewClick. unbind
 * undoes all of this: it clears the target first, nulls every field, and detaches the listener.
 * Because of that order, a second unbind call throws.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class BillDetailFragment_ViewBinding implements Unbinder {
  private BillDetailFragment target;

  /**
   * Keeps the clicked view that has no matching field, so unbind can still reach it and remove its
   * listener.
   */
  private View view2131296824;

  public BillDetailFragment_ViewBinding(final BillDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
    target.transactional_type_tv = Utils.findRequiredViewAsType(source, R.id.transactional_type_tv, "field 'transactional_type_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.order_no_tv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'order_no_tv'", TextView.class);
    target.transactional_type_detail_tv = Utils.findRequiredViewAsType(source, R.id.transactional_type_detail_tv, "field 'transactional_type_detail_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.fetch_time_tv = Utils.findRequiredViewAsType(source, R.id.fetch_time_tv, "field 'fetch_time_tv'", TextView.class);
    // This view is looked up only to attach the click handler and is never stored in a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailFragment target = this.target;
    // The first unbind nulls this.target, so any later call fails here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.icon_iv = null;
    target.transactional_type_tv = null;
    target.money_tv = null;
    target.order_no_tv = null;
    target.transactional_type_detail_tv = null;
    target.date_tv = null;
    target.fetch_time_tv = null;

    // Removing the listener drops the anonymous class that holds the fragment as target, so the
    // view no longer reaches the fragment.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
