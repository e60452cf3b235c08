/*
 * Binds MatchingTutorFragment's views from its inflated layout. The constructor looks up the radar
 * group, the title text and the ripple view by id and stores them in the fragment's fields, then
 * gives the back icon a debouncing click listener that calls onViewClick. unbind clears those
 * fields and removes the click listener. The target reference is nulled on the first unbind, so a
 * second call throws IllegalStateException.
 */
package com.renletix.healthcheckup.module.tutor.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.radar.RadarViewGroup;
import com.renletix.healthcheckup.view.rippleview.RippleView;

public class MatchingTutorFragment_ViewBinding implements Unbinder {
  private MatchingTutorFragment target;

  private View viewTitleLeft;

  @UiThread
  public MatchingTutorFragment_ViewBinding(final MatchingTutorFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type,
    // with the quoted text naming the field in the error.
    target.mRadarViewGroup = Utils.findRequiredViewAsType(source, R.id.radar_vg, "field 'mRadarViewGroup'", RadarViewGroup.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'mRippleView'", RippleView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    // Kept so unbind can remove the listener it attaches.
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingTutorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail instead of running twice.
    this.target = null;

    target.mRadarViewGroup = null;
    target.tv_title = null;
    target.mRippleView = null;

    // Removing the listener stops it from holding the fragment through the closure.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
