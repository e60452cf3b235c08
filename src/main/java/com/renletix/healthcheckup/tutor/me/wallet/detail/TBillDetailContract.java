/*
 * Pairs the bill-detail view and presenter: loadBillDetail on the presenter drives showLoading,
 * setCallBack with the fetched WithdrawBillDetailsModel and hideLoading on the view.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import com.renletix.healthcheckup.bean.WithdrawBillDetailsModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TBillDetailContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int id);

        void hideLoading();

        void setCallBack(WithdrawBillDetailsModel model);
    }

    interface Presenter extends IClmPresenter {
        void loadBillDetail(long id);
    }
}
