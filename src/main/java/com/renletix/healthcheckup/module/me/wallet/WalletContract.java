/*
 * Pairs the wallet screen's view and presenter types, which add nothing beyond the base MVP
 * interfaces.
 */
package com.renletix.healthcheckup.module.me.wallet;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface WalletContract {

    interface View extends IClmView<Presenter> {

    }

    interface Presenter extends IClmPresenter {

    }
}
