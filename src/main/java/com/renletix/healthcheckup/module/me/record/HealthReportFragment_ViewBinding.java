/*
 * Wires HealthReportFragment to its layout and undoes the wiring in unbind. The constructor looks
 * up the title text and the container, then attaches click listeners to the back icon and the rest
 * button, both forwarding to onViewClick. Each lookup is required, so a layout missing one of
 * these ids fails at bind time rather than later.
 */
package com.renletix.healthcheckup.module.me.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class HealthReportFragment_ViewBinding implements Unbinder {
  private HealthReportFragment target;

  private View view2131296824;

  private View view2131297123;

  public HealthReportFragment_ViewBinding(final HealthReportFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a
    // double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rest_btn, "method 'onViewClick'");
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthReportFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContainer = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
  }
}
