/*
 * Binds CashFragment's balance text, RecyclerView, cash button and refresh layout from the
 * inflated view, and routes cash button clicks to onViewClick through a debouncing listener.
 * unbind sets those fields to null and detaches the listener, and it can run once.
 */
package com.renletix.healthcheckup.module.me.wallet.cash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class CashFragment_ViewBinding implements Unbinder {
  private CashFragment target;

  private View view7f0900fc;

  public CashFragment_ViewBinding(final CashFragment target, View source) {
    this.target = target;

    View view;
    target.balance_value_tv = Utils.findRequiredViewAsType(source, R.id.balance_value_tv, "field 'balance_value_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up once and serves both the cash_btn field and the click listener.
    view = Utils.findRequiredView(source, R.id.cash_btn, "field 'cash_btn' and method 'onViewClick'");
    target.cash_btn = Utils.castView(view, R.id.cash_btn, "field 'cash_btn'", Button.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CashFragment target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance_value_tv = null;
    target.mRecyclerView = null;
    target.cash_btn = null;
    target.mPullRefreshLayout = null;

    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
  }
}
