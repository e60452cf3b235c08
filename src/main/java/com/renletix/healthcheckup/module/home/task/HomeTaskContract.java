/*
 * Defines how the task fragment and presenter talk: the presenter loads the task list, and the
 * view shows or hides loading and receives the result through setCallBack.
 */
package com.renletix.healthcheckup.module.home.task;

import com.renletix.healthcheckup.bean.TaskModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class HomeTaskContract {
	interface View extends IClmView<Presenter> {
		void showLoading(int resId);

		void hideLoading();

		void reLoad();

		void setCallBack(TaskModel taskModel);
	}

	interface Presenter extends IClmPresenter {
		void loadTaskList();
	}
}
