/*
 * Connects PasswordFragment's fields to views found by id in the given root and sends clicks on
 * the get-code, login and back views to onViewClick. The constructor sets the fields and
 * listeners; unbind clears them and the target, and a second call throws.
 */
package com.renletix.healthcheckup.module.login.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class PasswordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks bindings already released.
   */
  private PasswordFragment target;

  private View btnGetCodeView;

  private View loginBtnView;

  private View titleLeftView;

  public PasswordFragment_ViewBinding(final PasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.phone_number_edt = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'phone_number_edt'", EditText.class);
    target.new_pwd_edt = Utils.findRequiredViewAsType(source, R.id.new_pwd_edt, "field 'new_pwd_edt'", EditText.class);
    target.confirm_pwd_edt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_edt, "field 'confirm_pwd_edt'", EditText.class);
    target.ver_code_edt = Utils.findRequiredViewAsType(source, R.id.ver_code_edt, "field 'ver_code_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClick'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", TextView.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onViewClick'");
    target.mLoginBtn = Utils.castView(view, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The back arrow has no field; only titleLeftView keeps it so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordFragment target = this.target;
    // Guards against a second unbind, since the fields below were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.phone_number_edt = null;
    target.new_pwd_edt = null;
    target.confirm_pwd_edt = null;
    target.ver_code_edt = null;
    target.btn_get_code = null;
    target.mLoginBtn = null;

    // Removes the listeners so the views no longer reference the fragment through them.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
