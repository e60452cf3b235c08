/*
 * Pairs the promotion list's roles: the Presenter fetches goods pages and item share links, and
 * reports back through the View's callbacks, which also show and hide a loading indicator.
 */
package com.renletix.healthcheckup.module.extension;

import com.renletix.healthcheckup.bean.ExtensionModel;
import com.renletix.healthcheckup.bean.ExtensionShareModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface ExtensionContract {
    interface View extends IClmView<Presenter> {

        void setDataCallBack(ExtensionModel extensionModel);

        void showLoading(int resId);

        void hideLoading();

        /**
         * shareContent and imgUrl come back unchanged from loadShareUrl.
         */
        void setShareCallBack(ExtensionShareModel extensionShareModel, String shareContent,String imgUrl);
    }

    interface Presenter extends IClmPresenter {

        void loadGoods(int pageIndex, int pageSize, boolean showLoading);

        void loadShareUrl(long itemId,String shareContent,String imgUrl);
    }
}
