/*
 * Binds TSetFragment's views with ButterKnife: the constructor finds the title text, the two unit
 * radio buttons and five clickable views inside source, stores them on the fragment and wires each
 * to onRadioCheck or onViewClick. Each wired view is also kept in a field so unbind can detach its
 * listener. unbind clears the fragment's fields and every listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.renletix.healthcheckup.tutor.me.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TSetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TSetFragment target;

  private View view2131296832;

  private View view2131296830;

  private View view2131296824;

  private View view2131296480;

  private View view2131297159;

  private View view2131297179;

  private View view2131297136;

  /**
   * findRequiredView fails when an id is missing from source; the description string names the
   * field or method in that error.
   */
  public TSetFragment_ViewBinding(final TSetFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kg_rb, "field 'mKgRb' and method 'onRadioCheck'");
    target.mKgRb = Utils.castView(view, R.id.kg_rb, "field 'mKgRb'", RadioButton.class);
    view2131296832 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jin_rb, "field 'mJinRb' and method 'onRadioCheck'");
    target.mJinRb = Utils.castView(view, R.id.jin_rb, "field 'mJinRb'", RadioButton.class);
    view2131296830 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a fast double
    // tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClick'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_statement, "method 'onViewClick'");
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClick'");
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TSetFragment target = this.target;
    // A second unbind finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mKgRb = null;
    target.mJinRb = null;
    ((CompoundButton) view2131296832).setOnCheckedChangeListener(null);
    view2131296832 = null;
    ((CompoundButton) view2131296830).setOnCheckedChangeListener(null);
    view2131296830 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
  }
}
