/*
 * Binds PlanRecordFragment's title and list fields from the inflated layout, and routes back-arrow
 * clicks through a debounced listener to onViewClick. findRequiredView throws if an id is missing.
 * unbind nulls the fields, removes the listener, and throws if it is called a second time.
 */
package com.renletix.healthcheckup.module.home.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class PlanRecordFragment_ViewBinding implements Unbinder {
  private PlanRecordFragment target;

  private View viewTitleLeft;

  public PlanRecordFragment_ViewBinding(final PlanRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlanRecordFragment target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecyclerView = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
