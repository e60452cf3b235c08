/*
 * Pairs the view and presenter roles of the promoted-goods screen. The presenter loads pages of
 * goods and share links, and the view receives the results through its data and share callbacks,
 * bracketed by showLoading and hideLoading.
 */
package com.renletix.healthcheckup.tutor.extension;

import com.renletix.healthcheckup.bean.ExtensionModel;
import com.renletix.healthcheckup.bean.ExtensionShareModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 * <p>
 * <p>
 * 描述：推广商品列表
 */

public interface TExtensionContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int title);

        void hideLoading();

        void setDataCallBack(ExtensionModel model);

        void setShareCallBack(ExtensionShareModel model,String summary,String shareImg);

    }

    interface Presenter extends IClmPresenter {

        /**
         * The fragment passes first as true for its initial load and false for a pull-to-refresh
         * reload.
         */
        void loadGoods(int page, int pageSize, boolean first);
        void loadShareUrl(long itemID,String summary,String shareImg);

    }
}
