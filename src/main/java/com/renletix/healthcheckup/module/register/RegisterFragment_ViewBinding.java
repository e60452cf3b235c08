/*
 * Attaches RegisterFragment to its layout. The constructor finds five views, stores them in the
 * fragment's fields, and routes clicks on four of them to onViewClick. unbind nulls those fields
 * and removes the listeners, and throws IllegalStateException on a second call.
 */
package com.renletix.healthcheckup.module.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View v1;

  private View v2;

  private View v3;

  private View v4;

  /**
   * source is the fragment's root view; every id looked up must exist in it, or the required-view
   * lookup throws.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // btn_get_code and btn_register are both fields and click targets, so each is found once and
    // then cast to its field type.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    v1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'mPhoneNumberEdt'", EditText.class);
    target.mVerCodeEdt = Utils.findRequiredViewAsType(source, R.id.ver_code_edt, "field 'mVerCodeEdt'", EditText.class);
    // The tutor_rb view is cast to RadioButton to match the mTitleTv field type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tutor_rb, "field 'mTitleTv'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    v2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // btn_login and agreement_tv have no field; the view is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClick'");
    v3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClick'");
    v4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // The local copy lets a repeated unbind fail before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetCode = null;
    target.mPhoneNumberEdt = null;
    target.mVerCodeEdt = null;
    target.mTitleTv = null;
    target.mBtnRegister = null;

    // v1 to v4 hold the click views in the order they were bound: get code, register, login,
    // agreement.
    v1.setOnClickListener(null);
    v1 = null;
    v2.setOnClickListener(null);
    v2 = null;
    v3.setOnClickListener(null);
    v3 = null;
    v4.setOnClickListener(null);
    v4 = null;
  }
}
