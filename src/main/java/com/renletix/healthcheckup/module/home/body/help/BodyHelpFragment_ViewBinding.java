/*
 * Binds the help fragment's title text and view pager fields, and routes the title-left icon to
 * onViewClick through a debouncing listener; unbind nulls those fields and removes the listener.
 */
package com.renletix.healthcheckup.module.home.body.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class BodyHelpFragment_ViewBinding implements Unbinder {
  private BodyHelpFragment target;

  private View view2131296824;

  @UiThread
  public BodyHelpFragment_ViewBinding(final BodyHelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class,
    // naming the field in its message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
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
    // Copying target to a local lets the fields be cleared after this.target is nulled, and
    // nulling it is what makes a second unbind throw.
    BodyHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mViewPager = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
