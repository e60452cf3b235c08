/*
 * Binds BalanceFragment's balance text, list and refresh layout, and routes clicks on the detail
 * button to onViewClick. unbind clears these references and may run only once.
 */
package com.renletix.healthcheckup.module.me.wallet.balance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  /**
   * Kept so unbind can remove the detail button's click listener.
   */
  private View view2131296603;

  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is of another type.
    target.balance_value_tv = Utils.findRequiredViewAsType(source, R.id.balance_value_tv, "field 'balance_value_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_btn, "method 'onViewClick'");
    view2131296603 = view;
    // Debouncing drops a click that follows right after another one, so one quick double tap opens
    // the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    // Calling unbind twice throws, since target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance_value_tv = null;
    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;

    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}
