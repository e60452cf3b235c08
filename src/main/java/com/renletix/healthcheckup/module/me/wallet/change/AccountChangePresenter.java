/*
 * Sends the account change to the server. requestChangeAccount shows loading, builds a JSON body
 * with the keys account and trueName, and sends it with HttpPostUtil.put to
 * UrlManager.WALLET_UPDATE. The reply is parsed as ResponseBean. Each callback checks that mView
 * is non-null before using it.
 */
package com.renletix.healthcheckup.module.me.wallet.change;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class AccountChangePresenter extends ClmPresenter<AccountChangeContract.View>
        implements AccountChangeContract.Presenter {

    public AccountChangePresenter(AccountChangeContract.View view) {
        super(view);
    }

    @Override
    public void requestChangeAccount(String account, String trueName) {
        mView.showLoading(R.string.clm_loading);
        JSONObject object = new JSONObject();
        try {
            object.put("account",account);
            object.put("trueName",trueName);
        }catch (Exception e){
            e.printStackTrace();
        }
        HttpPostUtil.put(UrlManager.WALLET_UPDATE,object.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean data) {
                if (mView != null) {
                    mView.hideLoading();
                    // hideLoading runs before setCallBack, because setCallBack finishes the
                    // activity.
                    mView.setCallBack(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(mView != null){
                    mView.hideLoading();
                }
                // The failure toast is shown even when mView is null, but a null or empty message
                // shows nothing. setCallBack is not called on failure, so the screen stays open
                // for another try.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        },ResponseBean.class);
    }
}
