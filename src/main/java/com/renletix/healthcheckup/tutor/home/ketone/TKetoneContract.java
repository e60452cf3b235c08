/*
 * Defines how the ketone list screen and its presenter talk to each other: the presenter fetches a
 * page of records for a user, and the view shows or hides loading and receives each page through
 * setCallBack.
 */
package com.renletix.healthcheckup.tutor.home.ketone;

import com.renletix.healthcheckup.bean.KeToneModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 * <p>功        能：尿酮contract
 */
public interface TKetoneContract
{
    interface View extends IClmView<Presenter>
    {
        void showLoading(int resId);
        void hideLoading();

        void setCallBack(KeToneModel model);

        void reLoad();
    }

    interface Presenter extends IClmPresenter
    {
        void loadKeToneList(long userId, int page, int pageSize, boolean loading);
    }
}
