/*
 * Declares the calls between the withdrawal list screen and its presenter. The view asks for a
 * page of withdrawals, and the presenter reports loading state, results and reload requests back
 * to it.
 */
package com.renletix.healthcheckup.module.me.wallet.cash;

import com.renletix.healthcheckup.bean.WithDrawModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class CashContract {
    interface Presenter extends IClmPresenter {
        void loadWithDraw(int page, int pageSize, boolean isShowLoading);
    }

    public interface View extends IClmView<CashContract.Presenter> {
        void showLoading(int res);

        void reLoad();

        void hideLoading();

        void setCallback(WithDrawModel data);
    }
}
