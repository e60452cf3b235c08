/*
 * Connects the curve fragment to its layout. The constructor looks up the three charts, the
 * seven-day tab button and the two unit labels by id, casts each to its expected type and stores
 * it in the fragment, failing if any is missing. unbind nulls those fields and may run only once,
 * throwing if called again after target has been cleared.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.renletix.healthcheckup.R;

public class TCurveFragment_ViewBinding implements Unbinder {
  private TCurveFragment target;

  @UiThread
  public TCurveFragment_ViewBinding(TCurveFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when that view is absent or has the
    // wrong type.
    target.mChartWeight = Utils.findRequiredViewAsType(source, R.id.chart_weight, "field 'mChartWeight'", LineChart.class);
    target.mChartFat = Utils.findRequiredViewAsType(source, R.id.chart_fat, "field 'mChartFat'", LineChart.class);
    target.mChartBodyFatRate = Utils.findRequiredViewAsType(source, R.id.chart_body_fat_rate, "field 'mChartBodyFatRate'", LineChart.class);
    target.sevenRB = Utils.findRequiredViewAsType(source, R.id.tab_seven, "field 'sevenRB'", RadioButton.class);
    target.mFatUnitTv = Utils.findRequiredViewAsType(source, R.id.fat_unit_tv, "field 'mFatUnitTv'", TextView.class);
    target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.weight_unit_tv, "field 'mWeightUnitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCurveFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartWeight = null;
    target.mChartFat = null;
    target.mChartBodyFatRate = null;
    target.sevenRB = null;
    target.mFatUnitTv = null;
    target.mWeightUnitTv = null;
  }
}
