/*
 * Binds the detail fragment's widgets and click targets from its layout using ButterKnife's
 * internal helpers. The constructor looks up each required view and assigns it to the fragment
 * field. Clicks on the share text, the stop button and the back icon are all routed into
 * onViewClick. unbind clears those fields and listeners, and it may run only once.
 */
package com.renletix.healthcheckup.module.home.plan.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class PlanDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private PlanDetailFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View rightTvView;

  private View stopBtnView;

  private View ivTitleLeftView;

  /**
   * Each findRequired call fails when its view is missing from source; the description string
   * names the field or method in that failure.
   */
  public PlanDetailFragment_ViewBinding(final PlanDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The share text is both a field and a click target, so it is found as a plain View first and
    // then cast. That gives one lookup for both uses.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap
    // cannot open share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.target_unit_tv = Utils.findRequiredViewAsType(source, R.id.target_unit_tv, "field 'target_unit_tv'", TextView.class);
    target.weight_value_tv = Utils.findRequiredViewAsType(source, R.id.weight_value_tv, "field 'weight_value_tv'", TextView.class);
    target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
    target.had_unit_tv = Utils.findRequiredViewAsType(source, R.id.had_unit_tv, "field 'had_unit_tv'", TextView.class);
    target.surplus_tv = Utils.findRequiredViewAsType(source, R.id.surplus_tv, "field 'surplus_tv'", TextView.class);
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
    target.had_reduce_tv = Utils.findRequiredViewAsType(source, R.id.had_reduce_tv, "field 'had_reduce_tv'", TextView.class);
    target.target_tv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'target_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_btn, "field 'mStopBtn' and method 'onViewClick'");
    target.mStopBtn = Utils.castView(view, R.id.stop_btn, "field 'mStopBtn'", Button.class);
    stopBtnView = view;
    // The same debounce applies to the stop button, so one tap creates and shows the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The back icon has no field; it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlanDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the fragment
    // once unbind returns.
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.avatar_iv = null;
    target.progressBar = null;
    target.status_tv = null;
    target.target_unit_tv = null;
    target.weight_value_tv = null;
    target.unit_tv = null;
    target.had_unit_tv = null;
    target.surplus_tv = null;
    target.start_tv = null;
    target.end_tv = null;
    target.had_reduce_tv = null;
    target.target_tv = null;
    target.mStopBtn = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    stopBtnView.setOnClickListener(null);
    stopBtnView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
