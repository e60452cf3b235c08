/*
 * Finds the message list and its pull-to-refresh layout in the fragment's view and stores them in
 * the fragment's fields. unbind nulls them again.
 */
package com.renletix.healthcheckup.tutor.me.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

/**
 * Binds TTutorMessageFragment's list and its pull-to-refresh layout.
 */
public class TTutorMessageFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null so that a repeated call can be
   * detected.
   */
  private TTutorMessageFragment target;

  @UiThread
  public TTutorMessageFragment_ViewBinding(TTutorMessageFragment target, View source) {
    this.target = target;

    // Both lookups fail if the id is absent from the inflated view or the view has another type.
    // The quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTutorMessageFragment target = this.target;
    // Calling unbind twice throws, since target is already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;
  }
}
