/*
 * Connects TKeToneDetailFragment to its inflated layout: the constructor assigns the four text
 * views to the fragment's fields and routes back-arrow clicks to onViewClick, and unbind undoes
 * all of it.
 */
package com.renletix.healthcheckup.tutor.home.ketone.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TKeToneDetailFragment_ViewBinding implements Unbinder {
  private TKeToneDetailFragment target;

  private View ivTitleLeftView;

  public TKeToneDetailFragment_ViewBinding(final TKeToneDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here with a message
    // naming the field, rather than later through a null field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.ketone_tv = Utils.findRequiredViewAsType(source, R.id.ketone_tv, "field 'ketone_tv'", TextView.class);
    target.color_tv = Utils.findRequiredViewAsType(source, R.id.color_tv, "field 'color_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TKeToneDetailFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.time_tv = null;
    target.ketone_tv = null;
    target.color_tv = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
