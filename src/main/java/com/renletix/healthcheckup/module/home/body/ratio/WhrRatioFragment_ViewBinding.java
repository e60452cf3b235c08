/*
 * Fills the ratio fragment's three text views and its header container from the inflated layout,
 * and nulls them again in unbind; no click listeners are bound here.
 */
package com.renletix.healthcheckup.module.home.body.ratio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class WhrRatioFragment_ViewBinding implements Unbinder {
  private WhrRatioFragment target;

  @UiThread
  public WhrRatioFragment_ViewBinding(WhrRatioFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or belongs to another view class, so a layout
    // without these four views fails at bind time rather than later in setViews.
    target.indicator_name_tv = Utils.findRequiredViewAsType(source, R.id.indicator_name_tv, "field 'indicator_name_tv'", TextView.class);
    target.indicator_description_tv = Utils.findRequiredViewAsType(source, R.id.indicator_description_tv, "field 'indicator_description_tv'", TextView.class);
    target.suggest_tv = Utils.findRequiredViewAsType(source, R.id.suggest_tv, "field 'suggest_tv'", TextView.class);
    target.head_view_container = Utils.findRequiredViewAsType(source, R.id.head_view_container, "field 'head_view_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhrRatioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second unbind throw.
    this.target = null;

    target.indicator_name_tv = null;
    target.indicator_description_tv = null;
    target.suggest_tv = null;
    target.head_view_container = null;
  }
}
