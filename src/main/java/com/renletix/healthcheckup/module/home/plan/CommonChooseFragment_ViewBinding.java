package com.renletix.healthcheckup.module.home.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.weigan.loopview.LoopView;

/**
 * Connects CommonChooseFragment's fields to views found under the given root view. Clicks on
 * next_btn and iv_title_left go to onViewClick through DebouncingOnClickListener, which drops
 * rapid repeated clicks. unbind nulls the fields and removes both listeners.
 */
public class CommonChooseFragment_ViewBinding implements Unbinder {
  private CommonChooseFragment target;

  /**
   * The clickable views are kept so unbind can detach the listeners it set.
   */
  private View nextBtnView;

  private View ivTitleLeftView;

  @UiThread
  public CommonChooseFragment_ViewBinding(final CommonChooseFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCurrentTitleTv = Utils.findRequiredViewAsType(source, R.id.current_title_tv, "field 'mCurrentTitleTv'", TextView.class);
    target.mOneWheelView = Utils.findRequiredViewAsType(source, R.id.oneWheelView, "field 'mOneWheelView'", LoopView.class);
    target.mTwoWheelView = Utils.findRequiredViewAsType(source, R.id.twoWheelView, "field 'mTwoWheelView'", LoopView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
    // next_btn is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClick'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These fields are plain Views, so no type check is done.
    target.mViewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'mViewOne'");
    target.mViewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'mViewTwo'");
    // The back icon has no field; only its listener and a reference for unbind are kept.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonChooseFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCurrentTitleTv = null;
    target.mOneWheelView = null;
    target.mTwoWheelView = null;
    target.mUnitTv = null;
    target.mNextBtn = null;
    target.mViewOne = null;
    target.mViewTwo = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view fields are now
    // null.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
