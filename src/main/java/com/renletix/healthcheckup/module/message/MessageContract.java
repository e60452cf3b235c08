package com.renletix.healthcheckup.module.message;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface MessageContract {

    interface View extends IClmView<MessageContract.Presenter> {
        void showLoading(int loadingText);

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {

    }
}
