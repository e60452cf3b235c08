/*
 * Declares the view and presenter pair for the screen: the view shows and hides loading, and the
 * presenter adds nothing.
 */
package com.renletix.healthcheckup.module.home.more;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface MoreModuleContract {

    interface View extends IClmView<Presenter> {
        public void showLoading(int resId);

        public void hideLoading();
    }

    interface Presenter extends IClmPresenter {

    }
}
