/*
 * Fetches one page of the settlement list for SettlementDetailsFragment. It builds a JSON body
 * with page, pageSize and payStatus, posts it to the wallet settlement URL and hands the parsed
 * BalanceModel back to the view. On success it calls hideLoading before setCallback; on failure it
 * shows a toast for any non-empty message and then hides loading.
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

public class SettlementDetailsPresenter extends ClmPresenter<SettlementDetailsContract.View>
        implements SettlementDetailsContract.Presenter {
    public SettlementDetailsPresenter(SettlementDetailsContract.View view) {
        super(view);
    }

    @Override
    public void loadBalance(int page, int pageSize, String status, boolean isShowLoading) {
        if (isShowLoading) {
            // The dialog is optional, but hideLoading runs on every completion, which also stops
            // the refresh animations.
            mView.showLoading(R.string.clm_loading);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("payStatus", status);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(UrlManager.WALLET_SETTLEMENT_LIST, jsonObject.toString(), new ICallBackListener<BalanceModel>() {

            @Override
            public void onSuccess(int code, BalanceModel data) {
                // The view may be gone by the time the response arrives, so each callback checks
                // mView first.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallback(data);
                }
            }

            @Override
            public void onFail(int failCode, String errorNo) {
                if (!TextUtils.isEmpty(errorNo)) {
                    ToastUtils.showShort(errorNo);
                }

                if (mView != null) {
                    mView.hideLoading();
                }
            }

        }, BalanceModel.class);
    }

}
