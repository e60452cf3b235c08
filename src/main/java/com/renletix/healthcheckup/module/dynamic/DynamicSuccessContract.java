/*
 * Pairs the success screen's presenter, which reports a share of a feed item by its id, with view
 * callbacks for loading and share results.
 */
package com.renletix.healthcheckup.module.dynamic;

import com.renletix.healthcheckup.module.dynamic.bean.ShareModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface DynamicSuccessContract {
	interface Presenter extends IClmPresenter {
		void doNewsFeedShare(long newsFeedId);
	}
	interface View extends IClmView<Presenter> {
		void showLoading(int res);
		void hideLoading();

		void shareSuccess(ShareModel model);
		void shareFailed();
	}
}
