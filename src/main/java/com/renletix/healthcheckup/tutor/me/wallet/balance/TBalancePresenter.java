/*
 * Fetches one page of wallet records for the balance screen. loadBalance optionally shows a
 * loading dialog, then posts the page number and size as a JSON body; on reply it hides loading
 * and hands the parsed BalanceModel to the view. On failure it shows the server message, if there
 * is one, and only hides loading, so the view's page counter does not advance.
 */
package com.renletix.healthcheckup.tutor.me.wallet.balance;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BalanceModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TBalancePresenter extends ClmPresenter<TBalanceContract.View> implements TBalanceContract.Presenter {

    public TBalancePresenter(TBalanceContract.View view) {
        super(view);
    }

    @Override
    public void loadBalance(int page, int pageSize, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoading(R.string.clm_loading);
        }
        // The body looks like {"page":2,"pageSize":10}. Any exception while filling it is printed,
        // and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(TutorUrlManager.WALLET_SETTLEMENT_LIST, jsonObject.toString(), new ICallBackListener<BalanceModel>() {
            @Override
            public void onSuccess(int resultCode, BalanceModel model) {
                // Both callbacks touch the view only when mView is non-null. Loading is hidden
                // before the page is handed over.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallback(model);
                }
            }

            @Override
            public void onFail(int resultCode, String resultMsg) {
                if (!TextUtils.isEmpty(resultMsg)) {
                    ToastUtils.showShort(resultMsg);
                }
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, BalanceModel.class);
    }
}
