/*
 * Binds the HomeFragment's views and click handling to a root view, and undoes that binding later.
 * The constructor looks up each view by id, stores most of them in the fragment's fields, and
 * gives seven clickable views debouncing listeners that all forward to the fragment's single
 * onViewClick. unbind reverses this by clearing the fragment's fields, detaching every listener
 * and dropping the stored views. It works only once: the first call sets target to null, so a
 * second call throws.
 */
package com.renletix.healthcheckup.module.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.AutoLoopView;
import com.renletix.healthcheckup.view.RecyclerViewScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which also records that the bindings were
   * cleared.
   */
  private HomeFragment target;

  /**
   * Each of these seven fields keeps a clickable view so unbind can remove its listener. Five of
   * them (btn_report, visitor_tv, message_tv, btn_entry_body, sport_btn) are held only here,
   * because the fragment has no field for them.
   */
  private View aboveBtnView;
  private View itemTaskView;
  private View btnReportView;
  private View visitorTvView;
  private View messageTvView;
  private View btnEntryBodyView;
  private View sportBtnView;

  /**
   * Every lookup is required. Per ButterKnife's Utils, a missing id or a view of the wrong type
   * throws, and the quoted text names the field or method involved.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A scratch variable, reused for each clickable view before that view is copied into its own
    // field.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLastTimeTv = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'mLastTimeTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", RecyclerViewScrollView.class);
    target.mArcProgressContainer = Utils.findRequiredViewAsType(source, R.id.arc_progress_container, "field 'mArcProgressContainer'", FrameLayout.class);
    // The view is looked up untyped first because it serves both a field and the click method.
    // castView then checks that it is a Button before storing it.
    view = Utils.findRequiredView(source, R.id.above_btn, "field 'mAboveBtn' and method 'onViewClick'");
    target.mAboveBtn = Utils.castView(view, R.id.above_btn, "field 'mAboveBtn'", Button.class);
    aboveBtnView = view;
    // A debouncing listener, so quick repeated taps do not reach onViewClick as separate clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClick, which must tell the views apart by the
        // clicked view p0.
        target.onViewClick(p0);
      }
    });
    target.mSportTitleTv = Utils.findRequiredViewAsType(source, R.id.sport_title_tv, "field 'mSportTitleTv'", TextView.class);
    target.mAutoLoopView = Utils.findRequiredViewAsType(source, R.id.auto_text_tv, "field 'mAutoLoopView'", AutoLoopView.class);
    view = Utils.findRequiredView(source, R.id.item_task, "field 'mItemTask' and method 'onViewClick'");
    target.mItemTask = Utils.castView(view, R.id.item_task, "field 'mItemTask'", LinearLayout.class);
    itemTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTestReportRV = Utils.findRequiredViewAsType(source, R.id.test_report_rv, "field 'mTestReportRV'", RecyclerView.class);
    target.mTestReportLayout = Utils.findRequiredViewAsType(source, R.id.layout_test_report, "field 'mTestReportLayout'", LinearLayout.class);
    // This view is only a click target and has no fragment field, so btnReportView holds the only
    // reference kept here.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onViewClick'");
    btnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_tv, "method 'onViewClick'");
    visitorTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_tv, "method 'onViewClick'");
    messageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_entry_body, "method 'onViewClick'");
    btnEntryBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_btn, "method 'onViewClick'");
    sportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so that it can be cleared first; later calls then hit the
    // guard even though this call is still clearing fields.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set back to null so it keeps no views after unbinding.
    target.mRecyclerView = null;
    target.mLastTimeTv = null;
    target.mScrollView = null;
    target.mArcProgressContainer = null;
    target.mAboveBtn = null;
    target.mSportTitleTv = null;
    target.mAutoLoopView = null;
    target.mItemTask = null;
    target.mTestReportRV = null;
    target.mTestReportLayout = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so leaving them attached would keep the fragment reachable from its views.
    aboveBtnView.setOnClickListener(null);
    aboveBtnView = null;
    itemTaskView.setOnClickListener(null);
    itemTaskView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
    visitorTvView.setOnClickListener(null);
    visitorTvView = null;
    messageTvView.setOnClickListener(null);
    messageTvView = null;
    btnEntryBodyView.setOnClickListener(null);
    btnEntryBodyView = null;
    sportBtnView.setOnClickListener(null);
    sportBtnView = null;
  }
}
