/*
 * Connects TutorFragment to its inflated layout. The constructor looks up each view by id and
 * assigns the fragment's fields. It routes taps on service_iv and right_tv to onViewClick, and
 * check changes on msg_rb and tutor_rb to OnCheckedChangeListener. It keeps its own references to
 * those four views so that unbind can detach their listeners before clearing everything; unbind
 * may run once, and a second call throws.
 */
package com.renletix.healthcheckup.module.tutor;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TutorFragment_ViewBinding implements Unbinder {
  private TutorFragment target;

  private View serviceIvView;
  private View rightTvView;
  private View msgRbView;
  private View tutorRbView;

  public TutorFragment_ViewBinding(final TutorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if source lacks the id, so
    // a layout missing any of these ids cannot bind.
    view = Utils.findRequiredView(source, R.id.service_iv, "field 'mServiceIv' and method 'onViewClick'");
    target.mServiceIv = Utils.castView(view, R.id.service_iv, "field 'mServiceIv'", ImageView.class);
    serviceIvView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, which drops rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The title and the pager have no listener, so they are only assigned as typed fields and not
    // kept here.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.msg_rb, "field 'mMsgRB' and method 'OnCheckedChangeListener'");
    target.mMsgRB = Utils.castView(view, R.id.msg_rb, "field 'mMsgRB'", RadioButton.class);
    msgRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutor_rb, "field 'mTutorRB' and method 'OnCheckedChangeListener'");
    target.mTutorRB = Utils.castView(view, R.id.tutor_rb, "field 'mTutorRB'", RadioButton.class);
    tutorRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    TutorFragment target = this.target;
    // target is set to null before the views are cleared, so a repeat call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceIv = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mViewPager = null;
    target.mMsgRB = null;
    target.mTutorRB = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    serviceIvView.setOnClickListener(null);
    serviceIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    ((CompoundButton) msgRbView).setOnCheckedChangeListener(null);
    msgRbView = null;
    ((CompoundButton) tutorRbView).setOnCheckedChangeListener(null);
    tutorRbView = null;
  }
}
