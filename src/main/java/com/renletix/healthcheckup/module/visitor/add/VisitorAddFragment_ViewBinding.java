/*
 * Binds the add-visitor fragment's views and handlers from its layout, and undoes the binding in
 * unbind(). The constructor looks up each required view under the given source, stores it into the
 * fragment's fields, and attaches listeners. The two radio buttons forward check changes to
 * onRadioCheck, and the back icon and save button forward clicks to onViewClick. Views that carry
 * a listener are also kept in this object's own fields, so unbind() can detach those listeners
 * after it has cleared the fragment's fields.
 */
package com.renletix.healthcheckup.module.visitor.add;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.ruler.DecimalScaleRulerView;

public class VisitorAddFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). Its null state is what makes a second unbind() call fail.
   */
  private VisitorAddFragment target;

  /**
   * Kept only so that unbind() can remove the listener from this view. The fragment does not hold
   * it under this name.
   */
  private View view2131296402;

  private View view2131296695;

  private View view2131296824;

  private View view2131297198;

  public VisitorAddFragment_ViewBinding(final VisitorAddFragment target, View source) {
    this.target = target;

    View view;
    target.mHeightRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'mHeightRulerView'", DecimalScaleRulerView.class);
    target.mBornRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_born, "field 'mBornRulerView'", DecimalScaleRulerView.class);
    target.mBornTv = Utils.findRequiredViewAsType(source, R.id.born_tv, "field 'mBornTv'", TextView.class);
    target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'mHeightTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'mNameEdt'", EditText.class);
    // The cast to RadioButton happens in a second step because the same found view is also needed
    // as a plain CompoundButton for the listener.
    view = Utils.findRequiredView(source, R.id.boy_rb, "field 'mBoyRb' and method 'onRadioCheck'");
    target.mBoyRb = Utils.castView(view, R.id.boy_rb, "field 'mBoyRb'", RadioButton.class);
    view2131296402 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl_rb, "field 'mGirlRb' and method 'onRadioCheck'");
    target.mGirlRb = Utils.castView(view, R.id.girl_rb, "field 'mGirlRb'", RadioButton.class);
    view2131296695 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    // The debouncing listener from Butter Knife filters out rapid repeated clicks. A double tap on
    // back or save reaches onViewClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onViewClick'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorAddFragment target = this.target;
    // A second unbind() call without a fresh binding throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so the fragment no longer references the views once
    // its view is gone.
    target.mHeightRulerView = null;
    target.mBornRulerView = null;
    target.mBornTv = null;
    target.mHeightTv = null;
    target.mTitleTv = null;
    target.mNameEdt = null;
    target.mBoyRb = null;
    target.mGirlRb = null;

    ((CompoundButton) view2131296402).setOnCheckedChangeListener(null);
    view2131296402 = null;
    ((CompoundButton) view2131296695).setOnCheckedChangeListener(null);
    view2131296695 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
  }
}
