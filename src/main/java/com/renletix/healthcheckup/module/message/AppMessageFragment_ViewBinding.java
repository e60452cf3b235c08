/*
 * Finds the recycler list and the pull-to-refresh layout in the inflated view and writes them into
 * AppMessageFragment's fields; unbind sets both back to null. A missing or wrongly typed view
 * makes findRequiredViewAsType throw with the field name in its message.
 */
package com.renletix.healthcheckup.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

/**
 * Binds the fields that AppMessageFragment marks with @BindView.
 */
public class AppMessageFragment_ViewBinding implements Unbinder {
  private AppMessageFragment target;

  @UiThread
  public AppMessageFragment_ViewBinding(AppMessageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMessageFragment target = this.target;
    // A second unbind throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;
  }
}
