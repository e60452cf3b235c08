/*
 * Connects TWithDrawFragment to its inflated layout. The constructor looks up each required view
 * by id and stores seven of them in the fragment's fields. It also attaches a debouncing click
 * listener to six views, all forwarding to onViewClick(). unbind() reverses this by clearing the
 * fragment's fields and the listeners and dropping every reference, and it may run only once.
 */
package com.renletix.healthcheckup.tutor.me.wallet.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TWithDrawFragment_ViewBinding implements Unbinder {
  private TWithDrawFragment target;

  /**
   * Views that received a click listener, kept so unbind() can remove those listeners. The
   * title-bar, account, withdraw-all and withdraw buttons have no field in the fragment, so these
   * are the only references to them.
   */
  private View getCodeBtnView;
  private View closeBtnView;
  private View ivTitleLeftView;
  private View accountBtnView;
  private View withdrawAllBtnView;
  private View btnWithdrawView;

  /**
   * findRequired* throws if an id is missing from source or has the wrong type, so the layout must
   * contain every id used here.
   */
  public TWithDrawFragment_ViewBinding(final TWithDrawFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mQuotaEdt = Utils.findRequiredViewAsType(source, R.id.withdraw_quota_edt, "field 'mQuotaEdt'", EditText.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mVerCodeEdt = Utils.findRequiredViewAsType(source, R.id.ver_code_edt, "field 'mVerCodeEdt'", EditText.class);
    // This view is both stored in a fragment field and given a click listener, so it is looked up
    // once and cast separately.
    view = Utils.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn' and method 'onViewClick'");
    target.getCodeBtn = Utils.castView(view, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled. This keeps a double tap from sending two code requests or two withdrawals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onViewClick'");
    target.mCloseBtn = Utils.castView(view, R.id.closeBtn, "field 'mCloseBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_btn, "method 'onViewClick'");
    accountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_all_btn, "method 'onViewClick'");
    withdrawAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClick'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TWithDrawFragment target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mAccountTv = null;
    target.mQuotaEdt = null;
    target.mBalanceTv = null;
    target.mVerCodeEdt = null;
    target.getCodeBtn = null;
    target.mCloseBtn = null;

    // Listeners are detached before the references are dropped, so a late click cannot reach the
    // fragment after unbinding.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    accountBtnView.setOnClickListener(null);
    accountBtnView = null;
    withdrawAllBtnView.setOnClickListener(null);
    withdrawAllBtnView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
