/*
 * Contract for the settlement details screen, shaped like the balance contract except that the
 * caller passes the payment status filter.
 */
package com.renletix.healthcheckup.module.me.wallet.balance;

import com.renletix.healthcheckup.bean.BalanceModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class SettlementDetailsContract {

    interface View extends IClmView<Presenter> {
        void showLoading(int res);

        void hideLoading();

        void setCallback(BalanceModel model);
    }

    interface Presenter extends IClmPresenter {
        /**
         * Unlike BalanceContract's presenter, which sends the status SUCCESS itself, this one
         * takes the status from the caller.
         */
        void loadBalance(int page, int pageSize, String payStatus, boolean showDialog);
    }
}
