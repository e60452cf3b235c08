/*
 * Pairs a profile view, which can show and hide a loading indicator, with a presenter that adds no
 * methods of its own.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class TutorProfileContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int msgId);

        void hideLoading();
    }


    interface Presenter extends IClmPresenter {

    }

}
