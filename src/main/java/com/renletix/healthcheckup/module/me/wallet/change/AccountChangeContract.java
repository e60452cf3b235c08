/*
 * Pairs the account-change view and presenter: the presenter takes the entered account and real
 * name, and the view reports loading and then the outcome through setCallBack.
 */
package com.renletix.healthcheckup.module.me.wallet.change;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface AccountChangeContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int loadingText);

        void hideLoading();

        void setCallBack(boolean isSuccess);

    }

    interface Presenter extends IClmPresenter {

        void requestChangeAccount(String account,String trueName);

    }
}
