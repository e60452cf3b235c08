/*
 * Connects THistoryRecordFragment to its inflated layout. The constructor finds the title text,
 * the pager and the back arrow inside source, stores the first two on the target, and forwards
 * back-arrow clicks to onViewClick. unbind reverses all of this and is valid only once.
 */
package com.renletix.healthcheckup.tutor.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.ViewPagerSlide;

public class THistoryRecordFragment_ViewBinding implements Unbinder {
  private THistoryRecordFragment target;

  private View ivTitleLeftView;

  public THistoryRecordFragment_ViewBinding(final THistoryRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerSlide.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    // A debouncing listener ignores a rapid repeat tap, so the activity is not finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    THistoryRecordFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mViewPager = null;

    // Removing the listener drops the view's reference to the fragment.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
