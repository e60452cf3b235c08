/*
 * Defines the view and presenter pair for the paged withdrawal list. The presenter fetches pages,
 * and the view takes each WithDrawModel through setCallback and reloads on demand.
 */
package com.renletix.healthcheckup.tutor.me.wallet.cash;

import com.renletix.healthcheckup.bean.WithDrawModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class TCashContract {
  public interface View extends IClmView<Presenter> {
    void reLoad();

    void showLoading(int res);

    void hideLoading();

    void setCallback(WithDrawModel model);
  }

  interface Presenter extends IClmPresenter {
    void loadWithDraw(int index, int pageSize, boolean showLoading);
  }
}
