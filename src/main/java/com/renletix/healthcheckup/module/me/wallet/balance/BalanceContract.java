/*
 * Contract for the balance list: the presenter loads pages of records, and the view shows or hides
 * loading and receives each loaded page.
 */
package com.renletix.healthcheckup.module.me.wallet.balance;

import com.renletix.healthcheckup.bean.BalanceModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class BalanceContract {
    public interface View extends IClmView<Presenter> {
        void showLoading(int res);

        void hideLoading();

        void setCallback(BalanceModel model);
    }

    interface Presenter extends IClmPresenter {
        /**
         * page counts from 1; showdialog decides whether the view is asked to show a progress
         * dialog before the request.
         */
        void loadBalance(int page, int pageSize, boolean showdialog);
    }
}
