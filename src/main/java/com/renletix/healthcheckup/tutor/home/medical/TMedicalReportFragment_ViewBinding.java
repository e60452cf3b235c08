/*
 * Binds TMedicalReportFragment to its layout: the constructor fills the title, list,
 * refresh-layout and order-button fields from the inflated view and sends back-arrow clicks to
 * onViewClick, and unbind clears those fields and the listener.
 */
package com.renletix.healthcheckup.tutor.home.medical;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TMedicalReportFragment_ViewBinding implements Unbinder {
  private TMedicalReportFragment target;

  private View ivTitleLeftView;

  public TMedicalReportFragment_ViewBinding(final TMedicalReportFragment target, View source) {
    this.target = target;

    // Every lookup here is required and typed, so a missing id or a view of another class fails at
    // bind time with a message naming the field.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    target.btn_order = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btn_order'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    // Debouncing drops repeated taps until the first has been handled, so a quick double tap calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMedicalReportFragment target = this.target;
    // unbind can run only once; target is nulled first, so a repeat call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;
    target.btn_order = null;

    // Removing the listener drops the reference to the fragment that the anonymous click handler
    // held through the view.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
