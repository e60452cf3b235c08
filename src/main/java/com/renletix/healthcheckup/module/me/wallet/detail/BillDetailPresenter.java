/*
 * Loads one withdrawal bill by id and hands the parsed model to the view. loadBillDetail shows a
 * loading dialog, fills the id into the detail URL, and issues a GET. On success it passes the
 * model to setCallBack and then hides the loading. On failure it hides the loading and shows any
 * non-empty server message.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WithdrawBillDetailsModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class BillDetailPresenter extends ClmPresenter<BillDetailContract.View>
    implements BillDetailContract.Presenter {

  public BillDetailPresenter(BillDetailContract.View loginView) {
    super(loginView);
  }

  @Override
  public void loadBillDetail(long id) {
    mView.showLoading(R.string.clm_loading);
    // The "{id}" placeholder is replaced by the number as text, so id 42 requests the detail URL
    // with "42" in that position.
    HttpGetUtil.get(UrlManager.WALLET_WITHDRAW_BILL_DETAIL.replace("{id}", id + ""), "", new ICallBackListener<WithdrawBillDetailsModel>() {
      @Override
      public void onSuccess(int code, WithdrawBillDetailsModel model) {
        // Both callbacks check mView, so a response that arrives after the view reference is
        // cleared touches nothing, not even the toast.
        if (mView != null) {
          mView.setCallBack(model);
          mView.hideLoading();
        }
      }

      @Override
      public void onFail(int code, String message) {
        if (mView != null) {
          mView.hideLoading();
          if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
          }
        }
      }
    }, WithdrawBillDetailsModel.class);
  }
}
