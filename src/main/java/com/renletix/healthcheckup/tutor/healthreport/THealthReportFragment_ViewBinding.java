/*
 * Binds THealthReportFragment's title text, container and rest_btn from the source view and routes
 * back-button clicks to onViewClick. unbind clears the fields and the listener, and it can run
 * only once.
 */
package com.renletix.healthcheckup.tutor.healthreport;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class THealthReportFragment_ViewBinding implements Unbinder {
  private THealthReportFragment target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View view2131230818;

  public THealthReportFragment_ViewBinding(final THealthReportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all three views.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.rest_btn = Utils.findRequiredViewAsType(source, R.id.rest_btn, "field 'rest_btn'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    THealthReportFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContainer = null;
    target.rest_btn = null;

    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
