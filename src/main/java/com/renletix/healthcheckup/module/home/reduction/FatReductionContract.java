/*
 * Pairs the view and presenter of the fat-reduction screen: the presenter loads the user's record
 * info, and the view shows and hides loading and receives the resulting RecordModel.
 */
package com.renletix.healthcheckup.module.home.reduction;

import com.renletix.healthcheckup.bean.RecordModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 * desc   : 降脂降压契约类
 */
public interface FatReductionContract {
    interface View extends IClmView<Presenter> {
        void showLoading();

        void hideLoading();

        void setUserInfo(RecordModel recordModel);
    }

    interface Presenter extends IClmPresenter {
        void loadRecordsUserInfo();
    }
}
