/*
 * Assigns and clears the view fields of TReduceWeightFragment. The constructor finds each bound id
 * under the source view, checks its type and stores it in the matching field. unbind sets the same
 * ten fields to null and can run only once per binding.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.renletix.healthcheckup.R;

public class TReduceWeightFragment_ViewBinding implements Unbinder {
  private TReduceWeightFragment target;

  public TReduceWeightFragment_ViewBinding(TReduceWeightFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has another view
    // type, and the quoted field name is used in that error's message.
    target.mChartWeight = Utils.findRequiredViewAsType(source, R.id.chart_weight, "field 'mChartWeight'", LineChart.class);
    target.rb_weight = Utils.findRequiredViewAsType(source, R.id.rb_weight, "field 'rb_weight'", RadioButton.class);
    target.rb_fat = Utils.findRequiredViewAsType(source, R.id.rb_fat, "field 'rb_fat'", RadioButton.class);
    target.rb_fat_rate = Utils.findRequiredViewAsType(source, R.id.rb_fat_rate, "field 'rb_fat_rate'", RadioButton.class);
    target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRG'", RadioGroup.class);
    target.init_value_tv = Utils.findRequiredViewAsType(source, R.id.init_value_tv, "field 'init_value_tv'", TextView.class);
    target.init_current_tv = Utils.findRequiredViewAsType(source, R.id.init_current_tv, "field 'init_current_tv'", TextView.class);
    target.init_max_tv = Utils.findRequiredViewAsType(source, R.id.init_max_tv, "field 'init_max_tv'", TextView.class);
    target.init_min_tv = Utils.findRequiredViewAsType(source, R.id.init_min_tv, "field 'init_min_tv'", TextView.class);
    target.total_value_tv = Utils.findRequiredViewAsType(source, R.id.total_value_tv, "field 'total_value_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TReduceWeightFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartWeight = null;
    target.rb_weight = null;
    target.rb_fat = null;
    target.rb_fat_rate = null;
    target.tabRG = null;
    target.init_value_tv = null;
    target.init_current_tv = null;
    target.init_max_tv = null;
    target.init_min_tv = null;
    target.total_value_tv = null;
  }
}
