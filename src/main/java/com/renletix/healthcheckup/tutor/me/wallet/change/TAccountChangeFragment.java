/*
 * Collects an account holder name and an account, checks that neither is empty, and asks the
 * presenter to change the account. On success it posts CHANGE_ACCOUNT with true on the RxBus so
 * other subscribers can react, then closes the screen.
 */
package com.renletix.healthcheckup.tutor.me.wallet.change;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.RxBusUtil;

public class TAccountChangeFragment extends ClmFragment<TAccountChangeContract.Presenter>
    implements TAccountChangeContract.View {

  TextView mTitleTv;
  TextView account_name_edt;
  TextView account_edt;

  public static TAccountChangeFragment newInstance() {
    Bundle args = new Bundle();
    TAccountChangeFragment fragment = new TAccountChangeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int attachLayoutId() {
    return R.layout.fragment_account_change;
  }

  @Override
  public void showLoading(int res) {
    getProgressDialog(res).show();
  }

  @Override
  public void hideLoading() {
    getProgressDialog().dismiss();
  }

  @Override
  public void setCallBack(boolean success) {
    if (success){
      ToastUtils.showShort("支付宝账户修改成功！");
      RxBusUtil.getInstance().post("CHANGE_ACCOUNT",true);
    }
    // The activity closes whatever the value of success is. The presenter calls this only on
    // success, so a failed request leaves the screen open for another try.
    finishActivity();
  }

  @Override
  protected void initView(View view) {
    mTitleTv.setText(R.string.wallet_change_top_title);
  }

  public void onViewClick(View view) {
    switch (view.getId()){
      case R.id.iv_title_left:
        finishActivity();
        break;
      case R.id.btn_sure:
        String name = account_name_edt.getText().toString();
        String account = account_edt.getText().toString();
        // Name is checked before account, so when both are empty only the name hint is shown.
        if (TextUtils.isEmpty(name)) {
          ToastUtils.showShort(R.string.wallet_change_account_name_hint);
          return;
        }
        if (TextUtils.isEmpty(account)) {
          ToastUtils.showShort(R.string.wallet_change_account_hint);
          return;
        }
        // The presenter takes the account first and the name second, the reverse of the order in
        // which they are read above.
        mPresenter.requestChangeAccount(account,name);
        break;
      default:
        break;
    }
  }
}
