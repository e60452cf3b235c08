/*
 * Connects AccountChangeFragment to its layout. The constructor finds the three text views by id
 * and assigns them to the fragment. It also sends clicks on btn_sure and iv_title_left to
 * onViewClick through debouncing listeners. unbind undoes all of this and may run only once per
 * binding.
 */
package com.renletix.healthcheckup.module.me.wallet.change;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class AccountChangeFragment_ViewBinding implements Unbinder {
  private AccountChangeFragment target;

  /**
   * Kept so that unbind can remove the btn_sure listener; view2131296824 does the same for
   * iv_title_left.
   */
  private View view2131296480;

  private View view2131296824;

  public AccountChangeFragment_ViewBinding(final AccountChangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is absent or has the wrong type, instead
    // of leaving a null field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.account_name_edt = Utils.findRequiredViewAsType(source, R.id.account_name_edt, "field 'account_name_edt'", TextView.class);
    target.account_edt = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'account_edt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountChangeFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.account_name_edt = null;
    target.account_edt = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
