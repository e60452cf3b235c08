/*
 * Declares the view and presenter pair for the waist-hip ratio list: the presenter loads pages and
 * deletes records, and the view shows progress, appends results, reloads and reacts to a deletion.
 */
package com.renletix.healthcheckup.module.home.body.whr;

import com.renletix.healthcheckup.bean.WhrModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface EntryBodyContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int messageId);

        void hideLoading();

        void setCallBack(WhrModel whrModel);

        void reLoad();

        void deleteSuccess();
    }

    interface Presenter extends IClmPresenter {
        void loadWhrList(int currentPage, int pageSize, boolean showLoading);

        void delete(long id);
    }
}
