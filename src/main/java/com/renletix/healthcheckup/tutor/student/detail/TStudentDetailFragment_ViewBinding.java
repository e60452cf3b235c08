/*
 * Binds views from a TStudentDetailFragment layout into the fragment's fields and sends clicks on
 * two views to its onViewClick, then releases all of it in unbind. The constructor looks up each
 * id in source with ButterKnife's Utils, which throws if a required view is missing or has the
 * wrong type. The two clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. unbind may run once per binding; a second call throws
 * IllegalStateException.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TStudentDetailFragment_ViewBinding implements Unbinder {
  private TStudentDetailFragment target;

  /**
   * These hold the two clickable views so that unbind can clear their listeners. The fragment's
   * fields are nulled separately, and talk_btn has no field on the fragment at all.
   */
  private View btnMoreView;
  private View talkBtnView;

  public TStudentDetailFragment_ViewBinding(final TStudentDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.visitor_iv = Utils.findRequiredViewAsType(source, R.id.visitor_iv, "field 'visitor_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.height_tv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'height_tv'", TextView.class);
    target.rb_history = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rb_history'", RadioButton.class);
    target.rb_curve = Utils.findRequiredViewAsType(source, R.id.rb_curve, "field 'rb_curve'", RadioButton.class);
    target.rb_comparison = Utils.findRequiredViewAsType(source, R.id.rb_comparison, "field 'rb_comparison'", RadioButton.class);
    target.rb_course = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rb_course'", RadioButton.class);
    target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRG'", RadioGroup.class);
    // btn_more is both a bound field and a click target, so it is first found as a plain View and
    // then cast. The description names both uses so that a lookup error reports either one.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'onViewClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", ImageView.class);
    btnMoreView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks. The anonymous class captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPointViewPager = Utils.findRequiredViewAsType(source, R.id.point_viewPager, "field 'mPointViewPager'", ViewPager.class);
    target.mPointOne = Utils.findRequiredView(source, R.id.point_one, "field 'mPointOne'");
    target.mPointTwo = Utils.findRequiredView(source, R.id.point_two, "field 'mPointTwo'");
    // talk_btn is needed only for its click listener, so it is kept here and never assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.talk_btn, "method 'onViewClick'");
    talkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TStudentDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.visitor_iv = null;
    target.name_tv = null;
    target.age_tv = null;
    target.height_tv = null;
    target.rb_history = null;
    target.rb_curve = null;
    target.rb_comparison = null;
    target.rb_course = null;
    target.tabRG = null;
    target.mBtnMore = null;
    target.mViewPager = null;
    target.mPointViewPager = null;
    target.mPointOne = null;
    target.mPointTwo = null;

    // Removing the listeners drops the views' references to the captured fragment.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    talkBtnView.setOnClickListener(null);
    talkBtnView = null;
  }
}
