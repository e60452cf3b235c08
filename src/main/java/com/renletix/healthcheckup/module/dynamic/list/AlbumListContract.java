/*
 * Defines the view and presenter pair for the album grid screen. The presenter fetches one page of
 * a user's albums, and the view shows or hides a progress dialog and receives that page.
 */
package com.renletix.healthcheckup.module.dynamic.list;

import com.renletix.healthcheckup.module.dynamic.bean.AlbumListModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface AlbumListContract {
    interface View extends IClmView<AlbumListContract.Presenter> {
        void showLoading(int loadingText);

        void hideLoading();

        void setAlbumListCallBack(AlbumListModel model);
    }

    interface Presenter extends IClmPresenter {

        void loadAlbumList(long page, long pageSize, long userId);
    }
}
