/*
 * Connects TBalanceFragment to its layout. The constructor finds the balance text, the record list
 * and the refresh layout by id, casts each one and stores it in the fragment. unbind clears those
 * fields and the stored target, and throws IllegalStateException if called again.
 */
package com.renletix.healthcheckup.tutor.me.wallet.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TBalanceFragment_ViewBinding implements Unbinder {
  private TBalanceFragment target;

  @UiThread
  public TBalanceFragment_ViewBinding(TBalanceFragment target, View source) {
    this.target = target;

    target.balance_value_tv = Utils.findRequiredViewAsType(source, R.id.balance_value_tv, "field 'balance_value_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second unbind fails the check above instead of clearing
    // twice.
    this.target = null;

    target.balance_value_tv = null;
    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;
  }
}
