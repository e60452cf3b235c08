/*
 * Pairs the bill-detail view and presenter: the presenter loads a bill by its id, and the view
 * receives a WithdrawBillDetailsModel through setCallBack, between showLoading and hideLoading.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import com.renletix.healthcheckup.bean.WithdrawBillDetailsModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface BillDetailContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int loadingText);

        void hideLoading();

        void setCallBack(WithdrawBillDetailsModel data);

    }

    interface Presenter extends IClmPresenter {

        void loadBillDetail(long id);

    }
}
