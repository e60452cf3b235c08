/*
 * Butter Knife binding that fills the fragment's three view fields from the inflated layout and
 * sends clicks on the title-left icon to onViewClick. Each findRequired call throws if its id is
 * missing from the layout or has the wrong type, so a layout change fails at bind time rather than
 * later.
 */
package com.renletix.healthcheckup.module.extension;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class ExtensionFragment_ViewBinding implements Unbinder {
  private ExtensionFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View ivTitleLeftView;

  public ExtensionFragment_ViewBinding(final ExtensionFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    // The debouncing listener drops further clicks that arrive right after one was handled, so the
    // activity is not asked to finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExtensionFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
