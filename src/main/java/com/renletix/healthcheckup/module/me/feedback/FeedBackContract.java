/*
 * Pairs the feedback screen with its logic: the view passes image paths and text to the presenter
 * through upLoad, and the presenter answers with the loading, success and failure calls declared
 * on View.
 */
package com.renletix.healthcheckup.module.me.feedback;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

import java.util.List;

/**
 *描述        反馈mvp
 */
public interface FeedBackContract {
    interface Presenter extends IClmPresenter {

        void upLoad(List<String> files,String content);

    }

    interface View extends IClmView<Presenter> {
        /**
         * The int is a string resource id for the loading dialog's text.
         */
        void showLoading(int r);

        void hideLoading();

        void uploadSuccess();
        void uploadFailed();
    }
}
