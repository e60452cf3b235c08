/*
 * Connects LoginFragment's annotated fields and handlers to its layout. The constructor finds each
 * view by id, failing if one is missing or of the wrong type, stores it in the fragment, and
 * attaches listeners that forward to onViewClick or OnCheckedChangeListener. It keeps its own
 * reference to every view that has a listener so that unbind can detach them. unbind nulls the
 * fragment fields and listeners, and may run only once per binding.
 */
package com.renletix.healthcheckup.module.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private LoginFragment target;

  /**
   * Views held only so unbind can detach their listeners; btn_login has no fragment field and is
   * held only here.
   */
  private View btnGetCodeView;
  private View btnThirdLoginView;
  private View agreementTvView;
  private View forgetPwdBtnView;
  private View tvRegView;
  private View loginPwdRbView;
  private View loginVerCodeRbView;
  private View btnLoginView;

  /**
   * Each description string names the field and method, and appears in the exception raised when a
   * view is missing.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'mPhoneNumberEdt'", EditText.class);
    target.mVerCodeEdt = Utils.findRequiredViewAsType(source, R.id.ver_code_edt, "field 'mVerCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_third_login, "field 'mLayoutLogin' and method 'onViewClick'");
    target.mLayoutLogin = Utils.castView(view, R.id.btn_third_login, "field 'mLayoutLogin'", ImageButton.class);
    btnThirdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'mAgreementTv' and method 'onViewClick'");
    target.mAgreementTv = Utils.castView(view, R.id.agreement_tv, "field 'mAgreementTv'", TextView.class);
    agreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'mForgetPwdBtn' and method 'onViewClick'");
    target.mForgetPwdBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'mForgetPwdBtn'", TextView.class);
    forgetPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'mTvReg' and method 'onViewClick'");
    target.mTvReg = Utils.castView(view, R.id.tv_reg, "field 'mTvReg'", TextView.class);
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLoginAgreePrivacyCB = Utils.findRequiredViewAsType(source, R.id.login_agree_privacy, "field 'mLoginAgreePrivacyCB'", CheckBox.class);
    // Both radio buttons share the fragment's single handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.login_pwd_rb, "field 'mLoginPwdRB' and method 'OnCheckedChangeListener'");
    target.mLoginPwdRB = Utils.castView(view, R.id.login_pwd_rb, "field 'mLoginPwdRB'", RadioButton.class);
    loginPwdRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ver_code_rb, "field 'mLoginVerCodeRB' and method 'OnCheckedChangeListener'");
    target.mLoginVerCodeRB = Utils.castView(view, R.id.login_ver_code_rb, "field 'mLoginVerCodeRB'", RadioButton.class);
    loginVerCodeRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // The login button is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields releases its references to these views.
    target.btnGetCode = null;
    target.mPhoneNumberEdt = null;
    target.mVerCodeEdt = null;
    target.mLayoutLogin = null;
    target.mAgreementTv = null;
    target.mForgetPwdBtn = null;
    target.mTvReg = null;
    target.mLoginAgreePrivacyCB = null;
    target.mLoginPwdRB = null;
    target.mLoginVerCodeRB = null;

    // Listeners are removed so the views no longer call back into the fragment.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnThirdLoginView.setOnClickListener(null);
    btnThirdLoginView = null;
    agreementTvView.setOnClickListener(null);
    agreementTvView = null;
    forgetPwdBtnView.setOnClickListener(null);
    forgetPwdBtnView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    ((CompoundButton) loginPwdRbView).setOnCheckedChangeListener(null);
    loginPwdRbView = null;
    ((CompoundButton) loginVerCodeRbView).setOnCheckedChangeListener(null);
    loginVerCodeRbView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
