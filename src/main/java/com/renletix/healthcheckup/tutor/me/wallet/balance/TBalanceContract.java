/*
 * Declares how the balance list screen and its presenter talk to each other. The presenter loads
 * pages of records, and the view shows or hides loading and receives each loaded page.
 */
package com.renletix.healthcheckup.tutor.me.wallet.balance;

import com.renletix.healthcheckup.bean.BalanceModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class TBalanceContract {

    public interface View extends IClmView<Presenter> {
        void showLoading(int resId);

        void hideLoading();

        void setCallback(BalanceModel result);

    }

    interface Presenter extends IClmPresenter {
        /**
         * 加载列表数据
         *
         * @param page
         * @param pageSize
         */
        void loadBalance(int page, int pageSize, boolean isShowLoading);

    }
}
