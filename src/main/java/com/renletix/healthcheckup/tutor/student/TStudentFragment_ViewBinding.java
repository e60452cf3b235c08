/*
 * Connects TStudentFragment to its layout. It stores the bound views in the fragment's fields,
 * routes the three tab radio buttons to OnCheckedChangeListener and routes the alert button to
 * onViewClick. unbind undoes both, nulling the fields and removing every listener it set, and it
 * can run only once.
 */
package com.renletix.healthcheckup.tutor.student;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TStudentFragment_ViewBinding implements Unbinder {
  private TStudentFragment target;

  /**
   * Views that carry listeners are kept here, apart from the fragment fields, so that unbind can
   * remove those listeners; fansRB has no fragment field, so fansRBView is its only reference.
   */
  private View allRBView;
  private View payRBView;
  private View fansRBView;
  private View oneKeyAlertView;

  public TStudentFragment_ViewBinding(final TStudentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw when an ID is missing from the layout, and
    // the description string names the field or method in that error.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mLeftTitle = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'mLeftTitle'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The view is found first and cast separately because it is needed both as a field and as a
    // listener target.
    view = Utils.findRequiredView(source, R.id.allRB, "field 'mAllRB' and method 'OnCheckedChangeListener'");
    target.mAllRB = Utils.castView(view, R.id.allRB, "field 'mAllRB'", RadioButton.class);
    // All three radio buttons share one handler, and the fragment tells them apart by view ID.
    allRBView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.payRB, "field 'mPayRB' and method 'OnCheckedChangeListener'");
    target.mPayRB = Utils.castView(view, R.id.payRB, "field 'mPayRB'", RadioButton.class);
    payRBView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
    target.mMyStudentsValue = Utils.findRequiredViewAsType(source, R.id.my_students_value, "field 'mMyStudentsValue'", TextView.class);
    target.mTotalReduceValue = Utils.findRequiredViewAsType(source, R.id.total_reduce_value, "field 'mTotalReduceValue'", TextView.class);
    target.mNoAboveText = Utils.findRequiredViewAsType(source, R.id.no_above_text, "field 'mNoAboveText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_key_alert, "field 'mOneKeyAlert' and method 'onViewClick'");
    target.mOneKeyAlert = Utils.castView(view, R.id.one_key_alert, "field 'mOneKeyAlert'", TextView.class);
    oneKeyAlertView = view;
    // DebouncingOnClickListener drops clicks that come too quickly after the previous one, so one
    // tap sends one alert request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTotalReduceTitle = Utils.findRequiredViewAsType(source, R.id.total_reduce_title, "field 'mTotalReduceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fansRB, "method 'OnCheckedChangeListener'");
    fansRBView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    TStudentFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first; then each listener is removed, so the views no longer reference
    // the fragment.
    target.root_layout = null;
    target.mTitleTv = null;
    target.mLeftTitle = null;
    target.mViewPager = null;
    target.mAllRB = null;
    target.mPayRB = null;
    target.mMyStudentsValue = null;
    target.mTotalReduceValue = null;
    target.mNoAboveText = null;
    target.mOneKeyAlert = null;
    target.mTotalReduceTitle = null;

    ((CompoundButton) allRBView).setOnCheckedChangeListener(null);
    allRBView = null;
    ((CompoundButton) payRBView).setOnCheckedChangeListener(null);
    payRBView = null;
    oneKeyAlertView.setOnClickListener(null);
    oneKeyAlertView = null;
    ((CompoundButton) fansRBView).setOnCheckedChangeListener(null);
    fansRBView = null;
  }
}
