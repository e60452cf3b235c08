/*
 * Fetches one withdrawal record for the view: it shows a loading dialog and issues a GET to the
 * detail URL with the id substituted. It then hands the parsed WithdrawDetailsModel to the view or
 * toasts the failure message, hiding the dialog either way.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WithdrawDetailsModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TAccountDetailPresenter extends ClmPresenter<TAccountDetailContract.View> implements TAccountDetailContract.Presenter{

    public TAccountDetailPresenter(TAccountDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadAccountDetail(long id) {
        mView.showLoading(R.string.clm_loading);
        // The id replaces the {id} placeholder, so id 42 fills it with "42".
        HttpGetUtil.get(TutorUrlManager.WALLET_WITHDRAW_DETAIL.replace("{id}",""+id), "", new ICallBackListener<WithdrawDetailsModel>() {
            @Override
            public void onSuccess(int code, WithdrawDetailsModel data) {
                // All view calls are skipped once mView is null.
                if(mView!=null){
                    mView.setCallBack(data);
                    mView.hideLoading();
                }
            }


            @Override
            public void onFail(int code, String msg) {
                if(mView!=null){
                    mView.hideLoading();
                    // A null or empty message hides the dialog without a toast.
                    if(!TextUtils.isEmpty(msg)){
                        ToastUtils.showShort(msg);
                    }
                }
            }
        }, WithdrawDetailsModel.class);
    }
}
