/*
 * Wires the ketone-detail fragment to its layout. The constructor looks up each required view,
 * stores it in the fragment's fields, and routes clicks on the delete label and the back icon to
 * onViewClick. It keeps its own references to the two clickable views so unbind can detach their
 * listeners, then nulls every field it set.
 */
package com.renletix.healthcheckup.module.home.ketone.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class KeToneDetailFragment_ViewBinding implements Unbinder {
  private KeToneDetailFragment target;

  private View rightTvView;

  private View ivTitleLeftView;

  public KeToneDetailFragment_ViewBinding(final KeToneDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // right_tv is both a field and a click target, so it is fetched once and then cast.
    // DebouncingOnClickListener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.ketone_tv = Utils.findRequiredViewAsType(source, R.id.ketone_tv, "field 'ketone_tv'", TextView.class);
    target.color_tv = Utils.findRequiredViewAsType(source, R.id.color_tv, "field 'color_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeToneDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.time_tv = null;
    target.ketone_tv = null;
    target.color_tv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
