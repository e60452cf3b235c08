/*
 * Loads one page of successful wallet settlement records from the server and passes the parsed
 * BalanceModel to the view. Whether the request succeeds or fails, the view is told to hide its
 * loading state, so dialogs and refresh animations always end.
 */
package com.renletix.healthcheckup.module.me.wallet.balance;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BalanceModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class BalancePresenter extends ClmPresenter<BalanceContract.View> implements BalanceContract.Presenter {

    public BalancePresenter(BalanceContract.View view) {
        super(view);
    }

    @Override
    public void loadBalance(int page, int pageSize, boolean showdialog) {
        // The dialog is shown only when asked for; the fragment asks only on its first load.
        if (showdialog)
            mView.showLoading(R.string.clm_loading);
        JSONObject key = new JSONObject();
        try {
            key.put("page", page);
            key.put("pageSize", pageSize);
            // The status filter is fixed here, so only records with status SUCCESS are requested.
            key.put("payStatus", "SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.WALLET_SETTLEMENT_LIST, key.toString(), new ICallBackListener<BalanceModel>() {
            @Override
            public void onSuccess(int code, BalanceModel balanceModel) {
                // The view may have gone before the response arrives, so it is checked before use.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallback(balanceModel);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    // The server message is shown as a toast even when the view is gone; an empty
                    // message shows nothing.
                    ToastUtils.showShort(message);
                }
                if (mView != null) {
                    mView.hideLoading();
                }
            }

        }, BalanceModel.class);
    }
}
