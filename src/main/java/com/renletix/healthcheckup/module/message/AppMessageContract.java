package com.renletix.healthcheckup.module.message;

import com.renletix.healthcheckup.bean.MessageModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface AppMessageContract {

    interface View extends IClmView<AppMessageContract.Presenter> {
        void showLoading(int loadingText);

        void hideLoading();

        void callBack(MessageModel messageModel);
    }

    interface Presenter extends IClmPresenter {
        void getMessageList(boolean isRefresh, int p, int pageSize);
    }
}
