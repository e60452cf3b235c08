/*
 * Fetches the task list over HTTP and hands it to the view. loadTaskList shows the loading dialog,
 * fills the app's version code into the LIST_TASKS template and sends a GET request. On success it
 * passes the TaskModel to setCallBack and then calls hideLoading; on failure it hides loading and
 * shows any non-empty message as a toast.
 */
package com.renletix.healthcheckup.module.home.task;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TaskModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.VersionUtil;

public class HomeTaskPresenter extends ClmPresenter<HomeTaskContract.View> implements HomeTaskContract.Presenter {
	public HomeTaskPresenter(HomeTaskContract.View view) {
		super(view);
	}

	@Override
	public void loadTaskList() {
		mView.showLoading(R.string.clm_loading);
		// For example, version code 12 turns {versionCode} into 12; appending an empty string
		// converts the value to text.
		String url = UrlManager.LIST_TASKS.replace("{versionCode}", VersionUtil.getVersionCode(mView.getContext()) + "");
		HttpGetUtil.get(url, "", new ICallBackListener<TaskModel>() {
			@Override
			public void onSuccess(int code, TaskModel result) {
				// The response arrives later, so mView is checked in case it has been cleared by
				// then.
				if (mView != null) {
					// Rows are updated before hideLoading ends the refresh animation.
					mView.setCallBack(result);
					mView.hideLoading();
				}
			}

			@Override
			public void onFail(int code, String message) {
				if (mView != null) {
					mView.hideLoading();
					// Empty or null messages produce no toast.
					if (!TextUtils.isEmpty(message)) {
						ToastUtils.showShort(message);
					}
				}
			}
		}, TaskModel.class);
	}

}
