/*
 * Wires the visitor report fragment to its inflated layout. The constructor looks up each required
 * view by resource id, casts it and stores it in the fragment's fields. Both clickable views get
 * debounced listeners that forward to the fragment's single onViewClick, so that method must tell
 * them apart by the view it receives. unbind reverses all of this once; a second call throws.
 */
package com.renletix.healthcheckup.module.visitor.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.RecyclerViewScrollView;

public class VisitorReportFragment_ViewBinding implements Unbinder {
  private VisitorReportFragment target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View aboveBtnView;

  private View backBtnView;

  public VisitorReportFragment_ViewBinding(final VisitorReportFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.middle_scrollView, "field 'mScrollView'", RecyclerViewScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mArcProgressContainer = Utils.findRequiredViewAsType(source, R.id.arc_progress_container, "field 'mArcProgressContainer'", FrameLayout.class);
    target.mLastTimeTv = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'mLastTimeTv'", TextView.class);
    // The view is fetched once and then cast, because it serves both as a field and as a click
    // source; the description string appears in the exception when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.above_btn, "field 'mAboveBtn' and method 'onViewClick'");
    target.mAboveBtn = Utils.castView(view, R.id.above_btn, "field 'mAboveBtn'", Button.class);
    aboveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back button gets a listener but no field on the fragment, so only backBtnView holds it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorReportFragment target = this.target;
    // A null target means unbind already ran, which turns a repeated call into an exception rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mArcProgressContainer = null;
    target.mLastTimeTv = null;
    target.mAboveBtn = null;

    // Clearing the listener drops the anonymous listener's captured reference to the fragment, so
    // the view no longer keeps it reachable.
    aboveBtnView.setOnClickListener(null);
    aboveBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
