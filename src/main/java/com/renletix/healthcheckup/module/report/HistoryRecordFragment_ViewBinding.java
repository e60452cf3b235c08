/*
 * Connects HistoryRecordFragment's fields and click handler to the views of its inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id, fails if a required one is
 * absent, and routes clicks on the right text and the left title icon to onViewClick. unbind nulls
 * the same fields and removes both listeners.
 */
package com.renletix.healthcheckup.module.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.ViewPagerSlide;

public class HistoryRecordFragment_ViewBinding implements Unbinder {
  private HistoryRecordFragment target;

  private View rightTvView;

  private View titleLeftView;

  @UiThread
  public HistoryRecordFragment_ViewBinding(final HistoryRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // This view both fills mRightTv and receives a click handler, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one burst of taps
    // does not run onViewClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerSlide.class);
    target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRG'", RadioGroup.class);
    target.mTabListRB = Utils.findRequiredViewAsType(source, R.id.rb_table_list, "field 'mTabListRB'", RadioButton.class);
    target.mCalendarRB = Utils.findRequiredViewAsType(source, R.id.rb_calendar, "field 'mCalendarRB'", RadioButton.class);
    target.mTabCurveRB = Utils.findRequiredViewAsType(source, R.id.rb_curve, "field 'mTabCurveRB'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRecordFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.mViewPager = null;
    target.tabRG = null;
    target.mTabListRB = null;
    target.mCalendarRB = null;
    target.mTabCurveRB = null;

    // The listeners hold the fragment, so removing them drops that reference from the views.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
