/*
 * Binds a BodyWeightFragment to its layout. The constructor stores the title, the date label, the
 * unit label and both wheels in the fragment's fields. It sends clicks on the back and next
 * buttons to onViewClick through debouncing listeners. unbind() nulls those fields, detaches both
 * listeners and throws an exception if called again.
 */
package com.renletix.healthcheckup.module.home.body.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.weigan.loopview.LoopView;

public class BodyWeightFragment_ViewBinding implements Unbinder {
  private BodyWeightFragment target;

  private View titleLeftView;

  private View nextBtnView;

  public BodyWeightFragment_ViewBinding(final BodyWeightFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or belongs to a
    // different view type, so a layout mismatch fails at bind time.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCurrentDateTv = Utils.findRequiredViewAsType(source, R.id.current_date_tv, "field 'mCurrentDateTv'", TextView.class);
    target.mOneWheelView = Utils.findRequiredViewAsType(source, R.id.oneWheelView, "field 'mOneWheelView'", LoopView.class);
    target.mTwoWheelView = Utils.findRequiredViewAsType(source, R.id.twoWheelView, "field 'mTwoWheelView'", LoopView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
    // Debouncing ignores taps made before a re-enable task posted to the main thread runs, so a
    // double tap on next uploads only once.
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
    BodyWeightFragment target = this.target;
    // target also serves as the bound flag: a null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCurrentDateTv = null;
    target.mOneWheelView = null;
    target.mTwoWheelView = null;
    target.mUnitTv = null;

    // Removing the listeners stops these views from holding a reference to the fragment after
    // unbinding.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
