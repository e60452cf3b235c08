/*
 * Pairs the ketone-detail presenter, which loads or deletes a record by id, with the view that
 * shows progress, renders the loaded model and learns the outcome of a delete.
 */
package com.renletix.healthcheckup.module.home.ketone.detail;

import com.renletix.healthcheckup.bean.KeToneDetailModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface KeToneDetailContract {

    interface Presenter extends IClmPresenter{
        void loadDetail(long id);
        void delete(long id);
    }

    interface View extends IClmView<KeToneDetailContract.Presenter> {

        void showLoading(int string);

        void hideLoading();

        void setCallBack(KeToneDetailModel keToneDetailModel);

        void deleteSuccess(boolean b);
    }
}
