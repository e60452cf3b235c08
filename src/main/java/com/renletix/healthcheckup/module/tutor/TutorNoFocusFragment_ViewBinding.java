/*
 * Connects TutorNoFocusFragment to its inflated layout. The constructor looks up five required
 * views by id, stores them in the fragment's fields, and routes clicks on service_iv and right_tv
 * to onViewClick. unbind reverses all of this. The binding must be built with the fragment's root
 * view, and unbind may run only once.
 */
package com.renletix.healthcheckup.module.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TutorNoFocusFragment_ViewBinding implements Unbinder {
  private TutorNoFocusFragment target;

  /**
   * Holds the clickable view so unbind can detach its listener; the field below does the same for
   * the second one.
   */
  private View view2131297228;

  private View view2131297133;

  @UiThread
  public TutorNoFocusFragment_ViewBinding(final TutorNoFocusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout that lacks any of these
    // views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.service_iv, "field 'mServiceIv' and method 'onViewClick'");
    target.mServiceIv = Utils.castView(view, R.id.service_iv, "field 'mServiceIv'", ImageView.class);
    view2131297228 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorNoFocusFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceIv = null;
    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mRightTv = null;
    target.mPullRefreshLayout = null;

    // Listeners are removed so the released views no longer call back into the fragment.
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
  }
}
