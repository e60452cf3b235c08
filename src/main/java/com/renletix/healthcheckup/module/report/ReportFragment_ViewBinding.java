/*
 * Connects a ReportFragment to its inflated layout. The constructor looks up each required view by
 * ID in source, casts it to the declared widget type and stores it in the fragment's fields. It
 * also sends clicks from five views to the fragment's onViewClick. The views that carry those
 * listeners are kept here so unbind can detach them. unbind runs once after the constructor: it
 * nulls the fragment's view fields and the listeners, and a second call throws.
 */
package com.renletix.healthcheckup.module.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.RecyclerViewScrollView;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  /**
   * Views that received a click listener, held only so unbind can remove those listeners; btn_back
   * and share_tv have no field on the fragment, so these are the only references kept to them.
   */
  private View btnTodayView;
  private View btnContrastView;
  private View btnHistoryRecordView;
  private View btnBackView;
  private View shareTvView;

  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the ID is absent from source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.mManualEntryTv = Utils.findRequiredViewAsType(source, R.id.manual_entry_tv, "field 'mManualEntryTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.middle_scrollView, "field 'mScrollView'", RecyclerViewScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mArcProgressContainer = Utils.findRequiredViewAsType(source, R.id.arc_progress_container, "field 'mArcProgressContainer'", FrameLayout.class);
    target.mLastTimeTv = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'mLastTimeTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mLayoutCompare = Utils.findRequiredViewAsType(source, R.id.layout_compare, "field 'mLayoutCompare'", LinearLayout.class);
    target.mCompareRV = Utils.findRequiredViewAsType(source, R.id.compareRV, "field 'mCompareRV'", RecyclerView.class);
    // For click targets the view is first found untyped and then cast for the field, so the same
    // instance both fills mTodayBtn and gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'mTodayBtn' and method 'onViewClick'");
    target.mTodayBtn = Utils.castView(view, R.id.btn_today, "field 'mTodayBtn'", TextView.class);
    btnTodayView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and then calls doClick; all five
    // listeners forward to the same onViewClick, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contrast, "field 'mContrastBtn' and method 'onViewClick'");
    target.mContrastBtn = Utils.castView(view, R.id.btn_contrast, "field 'mContrastBtn'", TextView.class);
    btnContrastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    // bottom_line is bound as a plain View with no cast.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    view = Utils.findRequiredView(source, R.id.btn_history_record, "field 'mHistoryRecordBtn' and method 'onViewClick'");
    // mHistoryRecordBtn is a LinearLayout, unlike the other two buttons, which are TextViews.
    target.mHistoryRecordBtn = Utils.castView(view, R.id.btn_history_record, "field 'mHistoryRecordBtn'", LinearLayout.class);
    btnHistoryRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mHistoryRecordTv = Utils.findRequiredViewAsType(source, R.id.history_record_tv, "field 'mHistoryRecordTv'", TextView.class);
    // btn_back and share_tv are looked up only to attach the click handler; the fragment gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClick'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy once unbound.
    target.mManualEntryTv = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mArcProgressContainer = null;
    target.mLastTimeTv = null;
    target.mScoreTv = null;
    target.mLayoutCompare = null;
    target.mCompareRV = null;
    target.mTodayBtn = null;
    target.mContrastBtn = null;
    target.mLayoutBottom = null;
    target.bottom_line = null;
    target.mHistoryRecordBtn = null;
    target.mHistoryRecordTv = null;

    // Listeners are removed from the stored views so the anonymous listeners, which capture
    // target, no longer reach the fragment through those views.
    btnTodayView.setOnClickListener(null);
    btnTodayView = null;
    btnContrastView.setOnClickListener(null);
    btnContrastView = null;
    btnHistoryRecordView.setOnClickListener(null);
    btnHistoryRecordView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
  }
}
