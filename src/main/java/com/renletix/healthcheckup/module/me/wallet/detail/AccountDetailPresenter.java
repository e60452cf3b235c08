/*
 * Loads one withdrawal record. loadAccountDetail shows loading and puts the id into the {id}
 * placeholder of UrlManager.WALLET_WITHDRAW_DETAIL. It then sends a GET through HttpGetUtil with
 * an empty second argument and parses the reply as WithdrawDetailsModel.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WithdrawDetailsModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class AccountDetailPresenter extends ClmPresenter<AccountDetailContract.View>
        implements AccountDetailContract.Presenter {

    public AccountDetailPresenter(AccountDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadAccountDetail(long id) {
        mView.showLoading(R.string.clm_loading);
        // For example, with id 42 every "{id}" in the URL template becomes "42".
        HttpGetUtil.get(UrlManager.WALLET_WITHDRAW_DETAIL.replace("{id}",id+""), "", new ICallBackListener<WithdrawDetailsModel>() {
            @Override
            public void onSuccess(int code, WithdrawDetailsModel data) {
                if (mView != null) {
                    // The data reaches the view before the dialog is dismissed. A null model is
                    // passed on as well, and the fragment then leaves its views unchanged.
                    mView.setCallBack(data);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(mView != null) {
                    mView.hideLoading();
                    // The failure toast appears only while mView is non-null and the message is
                    // not empty.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        },WithdrawDetailsModel.class);
    }
}
