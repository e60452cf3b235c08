/*
 * Connects TReportFragment to its layout. The constructor looks up eight required views in source
 * and assigns them to the target's fields, then sends back-arrow clicks to onViewClick. unbind
 * clears those fields, detaches the listener and throws if called twice.
 */
package com.renletix.healthcheckup.tutor.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TReportFragment_ViewBinding implements Unbinder {
  private TReportFragment target;

  private View ivTitleLeftView;

  public TReportFragment_ViewBinding(final TReportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.weight_title_tv = Utils.findRequiredViewAsType(source, R.id.weight_title_tv, "field 'weight_title_tv'", TextView.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    target.bmi_tv = Utils.findRequiredViewAsType(source, R.id.bmi_tv, "field 'bmi_tv'", TextView.class);
    target.measure_time_tv = Utils.findRequiredViewAsType(source, R.id.measure_time_tv, "field 'measure_time_tv'", TextView.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", LinearLayout.class);
    target.value_container = Utils.findRequiredViewAsType(source, R.id.value_container, "field 'value_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    // A debouncing listener ignores a rapid repeat tap on the back arrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TReportFragment target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled so the fragment holds no views after unbinding.
    target.title_tv = null;
    target.mRecyclerView = null;
    target.weight_title_tv = null;
    target.weight_tv = null;
    target.bmi_tv = null;
    target.measure_time_tv = null;
    target.layout_container = null;
    target.value_container = null;

    // Removing the listener drops the view's reference back to the fragment.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
