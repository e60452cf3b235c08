/*
 * Wires the one-key weighing fragment to its inflated layout. The constructor finds each required
 * view by id, casts it and stores it in the fragment's fields. It attaches debounced click
 * listeners to eight views, all routed to onClickView, so the fragment must branch on the view
 * passed in. The listener-bearing views are also kept here so that unbind can detach them. unbind
 * nulls every fragment field and listener, and fails if called twice.
 */
package com.renletix.healthcheckup.module.weight;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class WeightOnOneKeyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private WeightOnOneKeyFragment target;

  /**
   * Each of these view fields exists only so unbind can remove the listener it set.
   */
  private View rightTvView;

  private View todayBtnView;

  private View contrastBtnView;

  private View historyRecordBtnView;

  private View refreshBtnView;

  private View titleLeftView;

  private View aboveBtnView;

  private View shareBtnView;

  public WeightOnOneKeyFragment_ViewBinding(final WeightOnOneKeyFragment target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title_tv'", TextView.class);
    // Fetched once and then cast, because the same view is both a field and a click source; the
    // description names both in the exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClickView'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // A missing id or a view of the wrong class throws here, during construction, rather than
    // later inside the fragment.
    target.mLayoutCompare = Utils.findRequiredViewAsType(source, R.id.layout_compare, "field 'mLayoutCompare'", LinearLayout.class);
    target.mCompareRV = Utils.findRequiredViewAsType(source, R.id.compareRV, "field 'mCompareRV'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.weight_title_tv = Utils.findRequiredViewAsType(source, R.id.weight_title_tv, "field 'weight_title_tv'", TextView.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    target.bmi_tv = Utils.findRequiredViewAsType(source, R.id.bmi_tv, "field 'bmi_tv'", TextView.class);
    target.measure_time_tv = Utils.findRequiredViewAsType(source, R.id.measure_time_tv, "field 'measure_time_tv'", TextView.class);
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", LinearLayout.class);
    target.value_container = Utils.findRequiredViewAsType(source, R.id.value_container, "field 'value_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'mTodayBtn' and method 'onClickView'");
    target.mTodayBtn = Utils.castView(view, R.id.btn_today, "field 'mTodayBtn'", TextView.class);
    todayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contrast, "field 'mContrastBtn' and method 'onClickView'");
    target.mContrastBtn = Utils.castView(view, R.id.btn_contrast, "field 'mContrastBtn'", TextView.class);
    contrastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    // Bound as a plain View with no cast, since only View methods are needed from it.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    view = Utils.findRequiredView(source, R.id.btn_history_record, "field 'mHistoryRecordBtn' and method 'onClickView'");
    // The history record control is a LinearLayout, so a whole container acts as the clickable
    // target.
    target.mHistoryRecordBtn = Utils.castView(view, R.id.btn_history_record, "field 'mHistoryRecordBtn'", LinearLayout.class);
    historyRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mHistoryRecordTv = Utils.findRequiredViewAsType(source, R.id.history_record_tv, "field 'mHistoryRecordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refresh_btn' and method 'onClickView'");
    target.refresh_btn = Utils.castView(view, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    refreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.layout_above = Utils.findRequiredViewAsType(source, R.id.layout_above, "field 'layout_above'", LinearLayout.class);
    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
    // The title-left, above and share views get listeners but no fragment fields, so the fragment
    // can identify them only by the view passed to onClickView.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onClickView'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.above_btn, "method 'onClickView'");
    aboveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClickView'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeightOnOneKeyFragment target = this.target;
    // Guards against a double unbind, which would otherwise fail on the already-null listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code running after unbind
    // must not use them.
    target.title_tv = null;
    target.right_tv = null;
    target.mLayoutCompare = null;
    target.mCompareRV = null;
    target.mRecyclerView = null;
    target.weight_title_tv = null;
    target.weight_tv = null;
    target.bmi_tv = null;
    target.measure_time_tv = null;
    target.tip_tv = null;
    target.layout_container = null;
    target.value_container = null;
    target.mTodayBtn = null;
    target.mContrastBtn = null;
    target.mLayoutBottom = null;
    target.bottom_line = null;
    target.mHistoryRecordBtn = null;
    target.mHistoryRecordTv = null;
    target.refresh_btn = null;
    target.layout_above = null;
    target.layout_share = null;

    // Removing each listener drops the reference it captured to the fragment. The order matches
    // the order in which they were bound.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    todayBtnView.setOnClickListener(null);
    todayBtnView = null;
    contrastBtnView.setOnClickListener(null);
    contrastBtnView = null;
    historyRecordBtnView.setOnClickListener(null);
    historyRecordBtnView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    aboveBtnView.setOnClickListener(null);
    aboveBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
