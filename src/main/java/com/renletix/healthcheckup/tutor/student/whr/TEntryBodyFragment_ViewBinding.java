/*
 * Connects the list fragment's annotated fields to the views in its layout and routes taps on the
 * back icon to onViewClick; unbind undoes this. The constructor must run against the inflated
 * layout before the fragment uses those fields, and unbind may run only once.
 */
package com.renletix.healthcheckup.tutor.student.whr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TEntryBodyFragment_ViewBinding implements Unbinder {
  private TEntryBodyFragment target;

  private View ivTitleLeftView;

  @UiThread
  public TEntryBodyFragment_ViewBinding(final TEntryBodyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view id is missing from the
    // layout or the view has a different type.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mBtnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'mBtnOrder'", LinearLayout.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    // The debouncing listener drops a tap that follows too closely after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TEntryBodyFragment target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mRecyclerView = null;
    target.mRightTv = null;
    target.mBtnOrder = null;
    target.mPullRefreshLayout = null;

    // The listener is removed so that the view no longer calls back into the fragment.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
