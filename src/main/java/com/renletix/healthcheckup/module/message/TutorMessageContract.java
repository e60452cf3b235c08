package com.renletix.healthcheckup.module.message;

import com.renletix.healthcheckup.bean.TutorMessageModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TutorMessageContract {

    interface View extends IClmView<Presenter> {
        void showLoading(int loadingText);

        void hideLoading();

        void callBack(TutorMessageModel messageModel);
    }

    interface Presenter extends IClmPresenter {

        void getMessageList(boolean needShowLoading, int p, int pageSize);

        void updateReminder(long reminderId);
    }
}
