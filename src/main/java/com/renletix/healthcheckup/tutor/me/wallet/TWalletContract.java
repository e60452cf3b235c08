/*
 * Pairs the wallet view and presenter types; neither adds any method to the base view and
 * presenter interfaces.
 */
package com.renletix.healthcheckup.tutor.me.wallet;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TWalletContract {
    interface View extends IClmView<Presenter> {
    }

    interface Presenter extends IClmPresenter {
    }
}
