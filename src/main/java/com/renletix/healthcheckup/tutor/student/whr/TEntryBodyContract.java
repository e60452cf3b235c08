/*
 * Pairs the waist-hip ratio list screen with its presenter: the presenter loads one page per call
 * and answers through hideLoading and setCallBack, while reLoad restarts from the first page.
 */
package com.renletix.healthcheckup.tutor.student.whr;

import com.renletix.healthcheckup.bean.WhrModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TEntryBodyContract {

    interface View extends IClmView<Presenter> {
        void showLoading(int loadingRes);

        void hideLoading();

        void setCallBack(WhrModel data);

        void reLoad();
    }

    interface Presenter extends IClmPresenter {
        void loadWhrList(long userId, int page, int pageSize, boolean isShowLoading);
    }
}
