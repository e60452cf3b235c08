/*
 * Declares how the sport record view and presenter talk: loading-indicator calls on the view and a
 * step-list load, given a start time and size, on the presenter.
 */
package com.renletix.healthcheckup.module.home.sport.record;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface SportRecordContract {
	interface View extends IClmView<Presenter> {
		void showLoading(int resId);

		void hideLoading();
	}

	interface Presenter extends IClmPresenter {
		public void loadStepList(String startTime, int size);
	}
}
