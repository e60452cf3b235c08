/*
 * Binds the activity's title text field and routes its left title icon click to onViewClick, then
 * undoes both in unbind.
 */
package com.renletix.healthcheckup.module.home.body.ratio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class WhrRatioActivity_ViewBinding implements Unbinder {
  private WhrRatioActivity target;

  private View view2131296824;

  @UiThread
  public WhrRatioActivity_ViewBinding(WhrRatioActivity target) {
    // The one-argument form searches the window's decor view, so it can only find the views once
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhrRatioActivity_ViewBinding(final WhrRatioActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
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
    WhrRatioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields are cleared makes a repeated unbind fail with
    // IllegalStateException instead of touching views a second time.
    this.target = null;

    target.mTitleTv = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
