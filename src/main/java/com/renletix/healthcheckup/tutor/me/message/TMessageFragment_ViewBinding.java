/*
 * Connects TMessageFragment's fields to views in its layout by id and routes clicks on the back
 * icon to onViewClick. unbind() reverses this: it clears each field, detaches the click listener
 * and forgets the target, and a second call throws.
 */
package com.renletix.healthcheckup.tutor.me.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TMessageFragment_ViewBinding implements Unbinder {
  private TMessageFragment target;

  /**
   * Kept so unbind can remove the listener from the back icon after the fragment's fields are
   * cleared.
   */
  private View view2131296824;

  @UiThread
  public TMessageFragment_ViewBinding(final TMessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it fills, and that text goes into the error raised when the id
    // is missing or the view has another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRG'", RadioGroup.class);
    target.mStudentRB = Utils.findRequiredViewAsType(source, R.id.rb_student, "field 'mStudentRB'", RadioButton.class);
    target.mProfileRB = Utils.findRequiredViewAsType(source, R.id.rb_profile, "field 'mProfileRB'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    // Clicks pass through a debouncing listener before reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.tabRG = null;
    target.mStudentRB = null;
    target.mProfileRB = null;
    target.mViewPager = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
