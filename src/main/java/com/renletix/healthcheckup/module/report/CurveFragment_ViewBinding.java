/*
 * Looks up CurveFragment's three charts, the seven-day tab and the two unit labels in the inflated
 * layout and stores them in the fragment's fields; unbind sets them back to null.
 */
package com.renletix.healthcheckup.module.report;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.renletix.healthcheckup.R;

public class CurveFragment_ViewBinding implements Unbinder {
  private CurveFragment target;

  public CurveFragment_ViewBinding(CurveFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // define all six views.
    target.mChartWeight = Utils.findRequiredViewAsType(source, R.id.chart_weight, "field 'mChartWeight'", LineChart.class);
    target.mChartFat = Utils.findRequiredViewAsType(source, R.id.chart_fat, "field 'mChartFat'", LineChart.class);
    target.mChartBodyFatRate = Utils.findRequiredViewAsType(source, R.id.chart_body_fat_rate, "field 'mChartBodyFatRate'", LineChart.class);
    target.sevenRB = Utils.findRequiredViewAsType(source, R.id.tab_seven, "field 'sevenRB'", RadioButton.class);
    target.mFatUnitTv = Utils.findRequiredViewAsType(source, R.id.fat_unit_tv, "field 'mFatUnitTv'", TextView.class);
    target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.weight_unit_tv, "field 'mWeightUnitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CurveFragment target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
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
