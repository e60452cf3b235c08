/*
 * Declares the message-center list screen's two sides: the presenter's getMessageList fetches one
 * page, and the view answers with showLoading, hideLoading and then callBack with the parsed
 * MessageModel.
 */
package com.renletix.healthcheckup.tutor.me.message;

import com.renletix.healthcheckup.bean.MessageModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TAppMessageContract {
    interface View extends IClmView<Presenter> {

        void showLoading(int resId);

        void hideLoading();

        void callBack(MessageModel bean);

    }

    interface Presenter extends IClmPresenter {

        void getMessageList(boolean showLoading , int page , int pageSize);
    }
}
