/*
 * Binds MoreModuleFragment's tv_title and mRecyclerView to views in the given layout and routes
 * debounced clicks on iv_title_left to onViewClick. Each lookup is required, so a layout lacking
 * one of these ids fails while the binding is constructed. unbind clears the fields and the click
 * listener, and it may run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.renletix.healthcheckup.module.home.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class MoreModuleFragment_ViewBinding implements Unbinder {
  private MoreModuleFragment target;

  private View ivTitleLeft;

  @UiThread
  public MoreModuleFragment_ViewBinding(final MoreModuleFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreModuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.tv_title = null;
    target.mRecyclerView = null;

    ivTitleLeft.setOnClickListener(null);
    ivTitleLeft = null;
  }
}
