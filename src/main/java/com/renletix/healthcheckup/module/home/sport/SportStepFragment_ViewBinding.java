/*
 * Binds SportStepFragment's five TextViews and three buttons from the inflated layout, and clears
 * them again. The constructor looks up each required view, and Butter Knife throws if one is
 * missing or has the wrong type. It sends every button click to onViewClick through debouncing
 * listeners. unbind nulls the fragment's fields and detaches the listeners, and it may run only
 * once.
 */
package com.renletix.healthcheckup.module.home.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class SportStepFragment_ViewBinding implements Unbinder {
  private SportStepFragment target;

  /**
   * Button views are kept so unbind can detach their listeners later.
   */
  private View recordBtnView;

  private View backBtnView;

  private View helpBtnView;

  public SportStepFragment_ViewBinding(final SportStepFragment target, View source) {
    this.target = target;

    View view;
    target.today_step_number_tv = Utils.findRequiredViewAsType(source, R.id.today_step_number_tv, "field 'today_step_number_tv'", TextView.class);
    target.step_date_tv = Utils.findRequiredViewAsType(source, R.id.step_date_tv, "field 'step_date_tv'", TextView.class);
    target.step_tv = Utils.findRequiredViewAsType(source, R.id.step_tv, "field 'step_tv'", TextView.class);
    target.mileage_tv = Utils.findRequiredViewAsType(source, R.id.mileage_tv, "field 'mileage_tv'", TextView.class);
    target.calorie_tv = Utils.findRequiredViewAsType(source, R.id.calorie_tv, "field 'calorie_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_btn, "method 'onViewClick'");
    recordBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the current main-thread pass ends, so
    // a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onViewClick'");
    helpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SportStepFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today_step_number_tv = null;
    target.step_date_tv = null;
    target.step_tv = null;
    target.mileage_tv = null;
    target.calorie_tv = null;

    // Detaching the listeners drops their references to the fragment.
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    helpBtnView.setOnClickListener(null);
    helpBtnView = null;
  }
}
