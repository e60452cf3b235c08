/*
 * ButterKnife binding for the report detail fragment. The constructor assigns the five view fields
 * by id and routes clicks on the back arrow to onViewClick through a debouncing listener. unbind
 * clears the fields and removes that listener, and it can run only once.
 */
package com.renletix.healthcheckup.tutor.home.medical.detail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TMedicalReportDetailFragment_ViewBinding implements Unbinder {
  private TMedicalReportDetailFragment target;

  /**
   * Keeps the back-arrow view so that unbind can remove its click listener.
   */
  private View view2131296824;

  @UiThread
  public TMedicalReportDetailFragment_ViewBinding(final TMedicalReportDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // so a layout change fails at bind time, not later.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.institution_tv = Utils.findRequiredViewAsType(source, R.id.institution_tv, "field 'institution_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMedicalReportDetailFragment target = this.target;
    // target is cleared before the fields, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mRecyclerView = null;
    target.mRightTv = null;
    target.institution_tv = null;
    target.time_tv = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
