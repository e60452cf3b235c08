/*
 * Connects the select screen's three buttons to onViewClick and stores the two image buttons in
 * the activity. The one-argument constructor searches the whole window. unbind clears the fields
 * and detaches all three listeners, and it throws if called a second time.
 */
package com.renletix.healthcheckup.module.report.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class ShareSelectActivity_ViewBinding implements Unbinder {
  private ShareSelectActivity target;

  private View view2131296462;

  private View view2131296466;

  private View view2131296420;

  @UiThread
  public ShareSelectActivity_ViewBinding(ShareSelectActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSelectActivity_ViewBinding(final ShareSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is not found; the image
    // buttons are also checked against ImageView.
    view = Utils.findRequiredView(source, R.id.btn_reduce, "field 'mReduceBtn' and method 'onViewClick'");
    target.mReduceBtn = Utils.castView(view, R.id.btn_reduce, "field 'mReduceBtn'", ImageView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'mReportBtn' and method 'onViewClick'");
    target.mReportBtn = Utils.castView(view, R.id.btn_report, "field 'mReportBtn'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The close button has no field in the activity; view2131296420 is its only reference, kept so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClick'");
    view2131296420 = view;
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
    ShareSelectActivity target = this.target;
    // target is set to null on the first call, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReduceBtn = null;
    target.mReportBtn = null;

    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
