/*
 * Collects an account and a real name, checks that neither is empty, and passes them to the
 * presenter's requestChangeAccount. The presenter then drives showLoading, hideLoading and
 * setCallBack on this fragment. On success the fragment shows a toast and posts CHANGE_ACCOUNT
 * with true on RxBusUtil, so listeners elsewhere can react, and then it closes the activity.
 */
package com.renletix.healthcheckup.module.me.wallet.change;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.RxBusUtil;

public class AccountChangeFragment extends ClmFragment<AccountChangeContract.Presenter> implements AccountChangeContract.View {

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.account_name_edt)
    TextView account_name_edt;

    @BindView(R.id.account_edt)
    TextView account_edt;

    /**
     * The arguments carry no values, but an empty Bundle is still set.
     */
    public static AccountChangeFragment newInstance() {
        Bundle args = new Bundle();

        AccountChangeFragment fragment = new AccountChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_account_change;
    }

    @Override
    public void showLoading(int messageTxt) {
        getProgressDialog(messageTxt).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCallBack(boolean isSuccess) {
        if(isSuccess){
            ToastUtils.showShort("支付宝账户修改成功！");
            RxBusUtil.getInstance().post("CHANGE_ACCOUNT",true);
        }
        finishActivity();
    }

    @Override
    protected void initView(android.view.View rootView) {
        mTitleTv.setText(R.string.wallet_change_top_title);
    }

    @OnClick({R.id.btn_sure, R.id.iv_title_left})
    public void onViewClick(android.view.View view){
        switch (view.getId()){
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_sure:
                // The name is checked before the account, so with both fields blank only the name
                // hint toast appears and no request is sent.
                String name = account_name_edt.getText().toString();
                String account = account_edt.getText().toString();
                if(TextUtils.isEmpty(name)){
                    ToastUtils.showShort(R.string.wallet_change_account_name_hint);
                    return ;
                }
                if(TextUtils.isEmpty(account)){
                    ToastUtils.showShort(R.string.wallet_change_account_hint);
                    return ;
                }
                // The account goes first and the name second, matching
                // requestChangeAccount(account, trueName).
                mPresenter.requestChangeAccount(account,name);
                break;
        }
    }

}
