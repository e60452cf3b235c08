/*
 * Connects CalendarFragment to its layout. It looks up the header text and the month pager into
 * the fragment's fields and routes clicks on the previous and next buttons to onViewClick. unbind
 * undoes all of this and may run only once.
 */
package com.renletix.healthcheckup.module.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.renletix.healthcheckup.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  private View previousBtnView;
  private View nextBtnView;

  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mCurrentDateTv = Utils.findRequiredViewAsType(source, R.id.current_date_tv, "field 'mCurrentDateTv'", TextView.class);
    target.mMonthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mMonthPager'", MonthPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.previous_btn, "method 'onViewClick'");
    previousBtnView = view;
    // The debouncing listener ignores clicks that follow too closely on one already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentDateTv = null;
    target.mMonthPager = null;

    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
