/*
 * Binds PlanFragment's views from the inflated layout. The title, right text, status layout and
 * list are assigned to the fragment's fields. Clicks on the right text, the back arrow and the
 * make button are all routed to onViewClick. DebouncingOnClickListener drops a rapid repeat click,
 * and findRequiredView throws when a view id is missing from the layout. unbind nulls the fields
 * and removes the listeners, and it may be called only once.
 */
package com.renletix.healthcheckup.module.home.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class PlanFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private PlanFragment target;

  private View viewTitleLeft;

  private View viewRightTv;

  private View viewPlanMakeBtn;

  public PlanFragment_ViewBinding(final PlanFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // right_tv is both a bound field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLayoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status_nothing, "field 'mLayoutStatus'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_make_btn, "method 'onViewClick'");
    viewPlanMakeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlanFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.mLayoutStatus = null;
    target.mRecyclerView = null;

    // The listeners are cleared so the views stop referring to the fragment through the anonymous
    // classes.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewPlanMakeBtn.setOnClickListener(null);
    viewPlanMakeBtn = null;
  }
}
