/*
 * Empty MVP contract pairing the nickname view with its presenter; neither side adds methods
 * beyond the base interfaces.
 */
package com.renletix.healthcheckup.tutor.profile;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TNickNameContract {

    interface View extends IClmView<Presenter> {

    }

    interface Presenter extends IClmPresenter {

    }

}
