package com.renletix.healthcheckup.module.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view2131296824;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRG'", RadioGroup.class);
    target.mStudentRB = Utils.findRequiredViewAsType(source, R.id.rb_student, "field 'mStudentRB'", RadioButton.class);
    target.mProfileRB = Utils.findRequiredViewAsType(source, R.id.rb_profile, "field 'mProfileRB'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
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
