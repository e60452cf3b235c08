/*
 * Defines the MVP pair for feedback: the presenter uploads image paths together with text, and the
 * view shows or hides progress and reports the upload result.
 */
package com.renletix.healthcheckup.tutor.me.feedback;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

import java.util.List;

public interface TFeedBackContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int res);
        void hideLoading();
        void uploadSuccess();
        void uploadFailed();
    }

    interface Presenter extends IClmPresenter {
        void upLoad(List<String> urls, String contents);
    }
}
