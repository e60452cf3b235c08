/*
 * Pairs the nickname screen's view and presenter types; neither adds members of its own.
 */
package com.renletix.healthcheckup.module.profile;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface NickNameContract {
    interface View extends IClmView<Presenter> {

    }
    interface Presenter extends IClmPresenter {
    }
}
