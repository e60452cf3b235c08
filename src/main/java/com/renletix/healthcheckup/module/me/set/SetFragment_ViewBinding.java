/*
 * Connects SetFragment to its layout. The constructor looks up each view by id, stores the ones
 * the fragment uses in its fields, and attaches listeners that send checked changes to
 * onRadioCheck and clicks to onViewClick. Each view that gets a listener is also kept in a private
 * field of its own. unbind uses those fields to detach every listener and drop every reference,
 * and a second unbind on the same object throws.
 */
package com.renletix.healthcheckup.module.me.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SetFragment target;

  /**
   * This field and the other view-prefixed fields below each hold one view that received a
   * listener, so unbind can remove exactly those listeners.
   */
  private android.view.View view2131296832;

  private android.view.View view2131296830;

  private android.view.View view2131297138;

  private android.view.View view2131297139;

  private android.view.View view2131297148;

  private android.view.View view2131296824;

  private android.view.View view2131296421;

  private android.view.View view2131296480;

  private android.view.View view2131297157;

  private android.view.View view2131297159;

  private android.view.View view2131297170;

  private android.view.View view2131297185;

  private android.view.View view2131297179;

  private android.view.View view2131297136;

  private android.view.View view2131297174;

  private android.view.View view2131297140;

  /**
   * Every lookup here is required: when an id is missing from source, the call fails with an error
   * naming the field or method given in its description string.
   */
  public SetFragment_ViewBinding(final SetFragment target, android.view.View source) {
    this.target = target;

    // view is reused as a scratch variable for each lookup before the result is copied into its
    // own field.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kg_rb, "field 'mKgRb' and method 'onRadioCheck'");
    target.mKgRb = Utils.castView(view, R.id.kg_rb, "field 'mKgRb'", RadioButton.class);
    view2131296832 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.jin_rb, "field 'mJinRb' and method 'onRadioCheck'");
    target.mJinRb = Utils.castView(view, R.id.jin_rb, "field 'mJinRb'", RadioButton.class);
    view2131296830 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    target.mMyDeviceValue = Utils.findRequiredViewAsType(source, R.id.my_device_value, "field 'mMyDeviceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auth, "field 'mAuthLayout' and method 'onViewClick'");
    target.mAuthLayout = Utils.castView(view, R.id.rl_auth, "field 'mAuthLayout'", RelativeLayout.class);
    view2131297138 = view;
    // Click targets use DebouncingOnClickListener, which ignores a click that arrives before the
    // previous one has been handled. A quick double tap therefore does not open two screens or two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auth_manager, "field 'mAuthManagerLayout' and method 'onViewClick'");
    target.mAuthManagerLayout = Utils.castView(view, R.id.rl_auth_manager, "field 'mAuthManagerLayout'", RelativeLayout.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'mChangePwd' and method 'onViewClick'");
    target.mChangePwd = Utils.castView(view, R.id.rl_change_pwd, "field 'mChangePwd'", RelativeLayout.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the views are bound only for their clicks. The fragment has no field for them,
    // so they are referenced only by the private view fields of this class.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_account, "method 'onViewClick'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "method 'onViewClick'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClick'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_p_policy, "method 'onViewClick'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onViewClick'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_statement, "method 'onViewClick'");
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClick'");
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remind, "method 'onViewClick'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_device, "method 'onViewClick'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * First clears the fragment's view fields, then removes each listener and drops each held view.
   * After this the fragment and those views no longer refer to each other through this binding.
   */
  @Override
  public void unbind() {
    SetFragment target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mKgRb = null;
    target.mJinRb = null;
    target.mMyDeviceValue = null;
    target.mAuthLayout = null;
    target.mAuthManagerLayout = null;
    target.mChangePwd = null;

    ((CompoundButton) view2131296832).setOnCheckedChangeListener(null);
    view2131296832 = null;
    ((CompoundButton) view2131296830).setOnCheckedChangeListener(null);
    view2131296830 = null;
    // The views from here on only need their click listener removed, unlike the two radio buttons
    // above, whose checked-change listener was cleared.
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
