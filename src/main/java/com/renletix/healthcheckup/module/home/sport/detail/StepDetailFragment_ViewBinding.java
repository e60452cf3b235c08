/*
 * Binds StepDetailFragment's four TextViews and its bar chart from the layout. It sends clicks on
 * the title's left icon to onViewClick through a debouncing listener. unbind nulls those fields
 * and detaches the listener, and it may run only once.
 */
package com.renletix.healthcheckup.module.home.sport.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.renletix.healthcheckup.R;

public class StepDetailFragment_ViewBinding implements Unbinder {
  private StepDetailFragment target;

  /**
   * The icon view is kept so unbind can detach its listener.
   */
  private View titleLeftView;

  public StepDetailFragment_ViewBinding(final StepDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'mTodayTv'", TextView.class);
    target.mTotalStep = Utils.findRequiredViewAsType(source, R.id.total_step, "field 'mTotalStep'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mbarchart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mbarchart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
    // The debouncing listener ignores repeat clicks in the same main-thread pass, so a double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StepDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTodayTv = null;
    target.mTotalStep = null;
    target.mTip = null;
    target.mTitleTv = null;
    target.mbarchart = null;

    // Detaching the listener drops its reference to the fragment.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
