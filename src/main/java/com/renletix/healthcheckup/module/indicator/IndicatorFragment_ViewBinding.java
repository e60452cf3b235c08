/*
 * Fills IndicatorFragment's five view fields from the inflated layout: the pager, the three text
 * views for name, description and suggestion, and the indicator_rv RecyclerView that holds the dot
 * row. unbind sets them back to null, and the fragment must not use these fields after that.
 */
package com.renletix.healthcheckup.module.indicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class IndicatorFragment_ViewBinding implements Unbinder {
  private IndicatorFragment target;

  @UiThread
  public IndicatorFragment_ViewBinding(IndicatorFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the source view or the view has another
    // type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.indicator_name_tv = Utils.findRequiredViewAsType(source, R.id.indicator_name_tv, "field 'indicator_name_tv'", TextView.class);
    target.indicator_description_tv = Utils.findRequiredViewAsType(source, R.id.indicator_description_tv, "field 'indicator_description_tv'", TextView.class);
    target.suggest_tv = Utils.findRequiredViewAsType(source, R.id.suggest_tv, "field 'suggest_tv'", TextView.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicator_rv, "field 'indicatorContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.indicator_name_tv = null;
    target.indicator_description_tv = null;
    target.suggest_tv = null;
    target.indicatorContainer = null;
  }
}
