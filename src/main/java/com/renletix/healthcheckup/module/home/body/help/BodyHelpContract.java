package com.renletix.healthcheckup.module.home.body.help;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 * Pairs the help screen presenter and view; the presenter declares nothing and the view adds only
 * loading hooks.
 */
public interface BodyHelpContract {

    interface Presenter extends IClmPresenter {

    }

    interface View extends IClmView<Presenter> {


        void showLoading(int msg);

        void hideLoading();

    }
}
