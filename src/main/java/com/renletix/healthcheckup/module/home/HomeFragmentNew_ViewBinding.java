/*
 * Looks up the home fragment's refresh layout, top bar and recycler view by id and assigns them to
 * its fields. It also sets a debounced click listener on visitor_tv that forwards to onViewClick.
 * unbind clears those fields and that listener, and a second unbind throws IllegalStateException.
 */
package com.renletix.healthcheckup.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  private HomeFragmentNew target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f080360;

  @UiThread
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing or the view has another
    // type.
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", FrameLayout.class);
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.visitor_tv, "method 'onViewClick'");
    view7f080360 = view;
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
    HomeFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshLayout = null;
    target.top_bar = null;
    target.mainRecyclerView = null;

    view7f080360.setOnClickListener(null);
    view7f080360 = null;
  }
}
