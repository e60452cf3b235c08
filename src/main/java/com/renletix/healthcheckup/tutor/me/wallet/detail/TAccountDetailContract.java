/*
 * Pairs the withdrawal-detail view and presenter: the presenter's loadAccountDetail drives
 * showLoading, then setCallBack with the fetched model and hideLoading on the view.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import com.renletix.healthcheckup.bean.WithdrawDetailsModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TAccountDetailContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int id);

        void hideLoading();

        void setCallBack(WithdrawDetailsModel model);
    }

    interface Presenter extends IClmPresenter {
        void loadAccountDetail(long id);
    }
}
