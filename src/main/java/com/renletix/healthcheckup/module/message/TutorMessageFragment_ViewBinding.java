/*
 * Finds the pull-to-refresh layout and the recycler list in the inflated view and writes them into
 * TutorMessageFragment's fields; unbind sets both back to null. A missing or wrongly typed view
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
 * Binds the fields that TutorMessageFragment marks with @BindView.
 */
public class TutorMessageFragment_ViewBinding implements Unbinder {
  private TutorMessageFragment target;

  @UiThread
  public TutorMessageFragment_ViewBinding(TutorMessageFragment target, View source) {
    this.target = target;

    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorMessageFragment target = this.target;
    // A second unbind throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the fragment.
    this.target = null;

    target.mPullRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
