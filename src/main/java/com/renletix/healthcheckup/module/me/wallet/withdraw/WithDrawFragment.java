/*
 * Withdrawal form view. initView reads the balance from the fragment arguments, shows it
 * formatted, and asks the presenter for the linked account. A text watcher keeps the typed amount
 * no larger than that balance. onViewClick routes each tap: clear, get code, change account, fill
 * in the full balance, submit, or go back. Submitting checks only that the amount and code are
 * non-empty. The presenter reports back through the View methods, and a successful withdrawal
 * posts a refresh event and closes the activity.
 */
package com.renletix.healthcheckup.module.me.wallet.withdraw;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WalletAccountModel;
import com.renletix.healthcheckup.module.me.wallet.change.AccountChangeActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.RxBusUtil;

public class WithDrawFragment extends ClmFragment<WithDrawContract.Presenter>
    implements WithDrawContract.View {
  /**
   * These views are assigned by WithDrawFragment_ViewBinding and set to null again by its unbind,
   * so they are valid only between those two calls.
   */
  TextView mTitleTv;
  TextView mAccountTv;
  EditText mQuotaEdt;
  TextView mBalanceTv;
  EditText mVerCodeEdt;
  TextView getCodeBtn;
  ImageView mCloseBtn;

  /**
   * The available balance from the arguments, used both for display and as the upper limit in the
   * amount watcher.
   */
  private double mTotalMoney;
  private String mAccount = "";
  private String mQuota = "";
  private String mVerCode = "";
  public static final String KEY_TOTAL_MONEY = "KEY_TOTAL_MONEY";
  public static final String KEY_ACCOUNT = "KEY_ACCOUNT";

  /**
   * The values go into the arguments bundle rather than fields, so initView can read them back
   * through getArguments.
   */
  public static WithDrawFragment newInstance(double totalMoney, String account) {
    Bundle bundle = new Bundle();
    bundle.putDouble(KEY_TOTAL_MONEY, totalMoney);
    bundle.putString(KEY_ACCOUNT, account);
    WithDrawFragment fragment = new WithDrawFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void showLoading(int resId) {
    getProgressDialog(resId).show();
  }

  @Override
  public void hideLoading() {
    getProgressDialog().dismiss();
  }

  @Override
  public void setCallBack(boolean isSuccess) {
    // Only success is handled here; on failure the presenter has already hidden the loading and
    // shown the server message.
    if (isSuccess) {
      ToastUtils.showShort("提现成功");
      // The "CASH_REFRESH" event is posted before the activity finishes, so subscribers elsewhere
      // can reload the balance.
      RxBusUtil.getInstance().post("CASH_REFRESH", true);
      finishActivity();
    }
  }

  @Override
  public void setAccountCallBack(WalletAccountModel model) {
    // A null model leaves the account text and mAccount as they were, an empty string until a load
    // succeeds.
    if (model == null) {
      return;
    }
    mAccount = model.getAccount();
    mAccountTv.setText(mAccount);
  }

  @Override
  public void setCodeText(String text) {
    getCodeBtn.setText(text);
  }

  @Override
  public void resetCodeText() {
    getCodeBtn.setText(R.string.login_get_ver_code);
  }

  @Override
  public void setCodeEnable(boolean enable) {
    getCodeBtn.setEnabled(enable);
  }

  @Override
  protected int attachLayoutId() {
    return R.layout.fragment_withdraw;
  }

  @Override
  protected void initView(View rootView) {
    mTitleTv.setText(R.string.wallet_withdraw_top_title);
    // Bundle.getDouble returns 0 when the key is absent.
    mTotalMoney = getArguments().getDouble(KEY_TOTAL_MONEY);
    // The clear button starts hidden and is shown by the watcher only while the amount field has
    // text.
    mCloseBtn.setVisibility(View.GONE);
    mBalanceTv.setText(getString(R.string.wallet_withdraw_balance, FormatUtil.formatNum2Point(mTotalMoney)));
    // loadAccount calls back into showLoading, so the dialog appears during initView.
    mPresenter.loadAccount();
    mQuotaEdt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String curQuota = mQuotaEdt.getText().toString();
        if (TextUtils.isEmpty(curQuota)) {
          mCloseBtn.setVisibility(View.GONE);
        } else {
          mCloseBtn.setVisibility(View.VISIBLE);
        }
        try {
          // Empty or partial input such as "." makes Double.valueOf throw; the catch below just
          // logs it, so such text is left unclamped.
          double curQuotaNum = Double.valueOf(curQuota);
          // With a balance of 100, typing 150 replaces the text with the formatted balance and
          // warns that the amount exceeds what can be withdrawn.
          if (curQuotaNum > mTotalMoney) {
            String totalMoneyStr = FormatUtil.formatNum2Point(mTotalMoney);
            mQuotaEdt.setText(totalMoneyStr);
            // setText puts the caret back at the start, so it is moved to the end to let typing
            // continue naturally.
            mQuotaEdt.setSelection(totalMoneyStr.length());
            ToastUtils.showShort("提现金额超出可提现金额");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.closeBtn:
        mQuotaEdt.setText("");
        break;
      case R.id.getCodeBtn:
        mPresenter.getCode();
        break;
      case R.id.account_btn:
        AccountChangeActivity.start(getContext());
        break;
      case R.id.withdraw_all_btn:
        // Fills the field with the whole balance in the same format the watcher uses, so the
        // filled value passes its limit check.
        String money = FormatUtil.formatNum2Point(mTotalMoney);
        mQuotaEdt.setText(money);
        mQuotaEdt.setSelection(money.length());
        break;
      case R.id.btn_withdraw:
        // Both values are read into fields before validation, so they hold the last submitted text
        // even when a check fails.
        mQuota = mQuotaEdt.getText().toString();
        mVerCode = mVerCodeEdt.getText().toString();
        // Only emptiness is checked here; the upper limit on the amount is enforced by the text
        // watcher, not at submit.
        if (TextUtils.isEmpty(mQuota)) {
          // 请输入提现金额
          ToastUtils.showShort(R.string.wallet_withdraw_cash_empty_hint);
          return;
        }
        if (TextUtils.isEmpty(mVerCode)) {
          // 请输入验证码
          ToastUtils.showShort(R.string.login_input_code);
          return;
        }
        mPresenter.requestWithDraw(mQuota, mVerCode);
        break;
      case R.id.iv_title_left:
        finishActivity();
        break;
      default:
        break;
    }
  }
}
