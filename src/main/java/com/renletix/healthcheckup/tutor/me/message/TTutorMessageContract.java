/*
 * Declares the tutor reminder list's view and presenter: the presenter fetches a page of reminders
 * and marks one as read by id, and the view takes loading changes and the parsed
 * TTutorMessageModel.
 */
package com.renletix.healthcheckup.tutor.me.message;

import com.renletix.healthcheckup.bean.TTutorMessageModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TTutorMessageContract {
    interface View extends IClmView<Presenter> {

        void showLoading(int resId);

        void hideLoading();

        void callBack(TTutorMessageModel bean);


    }

    interface Presenter extends IClmPresenter {

        void getMessageList(boolean showLoading , int page , int pageSize);

        void updateReminder(long id);

    }
}
