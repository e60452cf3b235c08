/*
 * Fetches one settlement record for the bill-detail view: a loading dialog is shown and a GET goes
 * to the bill-detail URL with the id substituted. On success the parsed WithdrawBillDetailsModel
 * reaches setCallBack, and on failure the message is toasted; the dialog is hidden in both cases.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WithdrawBillDetailsModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TBillDetailPresenter extends ClmPresenter<TBillDetailContract.View> implements TBillDetailContract.Presenter{

    public TBillDetailPresenter(TBillDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadBillDetail(long id) {
        mView.showLoading(R.string.clm_loading);
        // The {id} placeholder takes the decimal id, so 7 gives "7"; the empty second argument and
        // the model class are passed to HttpGetUtil.
        HttpGetUtil.get(TutorUrlManager.WALLET_WITHDRAW_BILL_DETAIL.replace("{id}",""+id), "", new ICallBackListener<WithdrawBillDetailsModel>() {
            @Override
            public void onSuccess(int code, WithdrawBillDetailsModel data) {
                // Results arriving after mView is null are ignored.
                if(mView!=null){
                    mView.setCallBack(data);
                    mView.hideLoading();
                }
            }


            @Override
            public void onFail(int code, String msg) {
                if(mView!=null){
                    mView.hideLoading();
                    if(!TextUtils.isEmpty(msg)){
                        ToastUtils.showShort(msg);
                    }
                }
            }
        }, WithdrawBillDetailsModel.class);
    }
}
