/*
 * Pairs a topic list tab with its presenter. The view only shows and hides loading; the presenter
 * adds no methods.
 */
package com.renletix.healthcheckup.module.topic;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TopicListContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int resId);

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {

    }
}
