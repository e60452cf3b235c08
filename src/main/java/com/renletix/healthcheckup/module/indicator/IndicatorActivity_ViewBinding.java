/*
 * Wires IndicatorActivity's views by id: tv_title goes into mTitleTv, and clicks on iv_title_left
 * reach onViewClick through ButterKnife's debouncing listener. unbind undoes this and may run only
 * once.
 */
package com.renletix.healthcheckup.module.indicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class IndicatorActivity_ViewBinding implements Unbinder {
  private IndicatorActivity target;

  private View titleLeftView;

  @UiThread
  public IndicatorActivity_ViewBinding(IndicatorActivity target) {
    // Searches the whole window's decor view, so both ids must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicatorActivity_ViewBinding(final IndicatorActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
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
    IndicatorActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
