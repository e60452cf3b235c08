/*
 * Pairs the withdrawal-detail view and presenter: the presenter loads one record by its id, and
 * the view receives it as a WithdrawDetailsModel through setCallBack, between showLoading and
 * hideLoading.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import com.renletix.healthcheckup.bean.WithdrawDetailsModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface AccountDetailContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int loadingText);

        void hideLoading();

        void setCallBack(WithdrawDetailsModel data);

    }

    interface Presenter extends IClmPresenter {

        void loadAccountDetail(long ID);

    }
}
