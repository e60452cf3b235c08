/*
 * Pairs a presenter that submits a new account and holder name with a view that shows progress and
 * learns through setCallBack whether the change succeeded.
 */
package com.renletix.healthcheckup.tutor.me.wallet.change;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TAccountChangeContract {

  interface View extends IClmView<Presenter> {
    void showLoading(int res);

    void hideLoading();

    void setCallBack(boolean success);
  }

  interface Presenter extends IClmPresenter {
    void requestChangeAccount(String account, String name);
  }
}
