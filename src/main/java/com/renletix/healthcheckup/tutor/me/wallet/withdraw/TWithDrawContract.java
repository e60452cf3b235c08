/*
 * Declares the two sides of the withdrawal screen. The presenter loads the account, requests an
 * SMS code and submits a withdrawal. The view reports progress, results, and the code button's
 * countdown text and enabled state.
 */
package com.renletix.healthcheckup.tutor.me.wallet.withdraw;

import com.renletix.healthcheckup.bean.WalletAccountModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TWithDrawContract {
    interface View extends IClmView<Presenter>{
        void showLoading(int res);
        void hideLoading();
        void setCallBack(boolean success);
        void setAccountCallBack(WalletAccountModel accountModel);
        void setCodeText(String text);
        void resetCodeText();
        void setCodeEnable(boolean enable);
    }
    interface Presenter extends IClmPresenter {
        void getCode();
        void loadAccount();
        void requestWithDraw(String money, String verCode);
    }
}
