/*
 * Declares the calls between the withdrawal screen's presenter and its view. The presenter loads
 * the account, sends the verification code and submits the withdrawal. The view gets back loading
 * state, the result, the account and the state of the code button's countdown.
 */
package com.renletix.healthcheckup.module.me.wallet.withdraw;

import com.renletix.healthcheckup.bean.WalletAccountModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface WithDrawContract {

  interface Presenter extends IClmPresenter {
    void loadAccount();
    /**
     * Both arguments are raw field text, and the presenter forwards them unchanged as the request
     * body values.
     */
    void requestWithDraw(String quota, String verCode);
    void getCode();
  }

  interface View extends IClmView<WithDrawContract.Presenter> {
    void showLoading(int tip);

    void hideLoading();

    void setCallBack(boolean isSuccess);

    void setAccountCallBack(WalletAccountModel model);

    void setCodeText(String text);

    void resetCodeText();

    void setCodeEnable(boolean enable);
  }
}
