/*
 * Sends a new feed post to the server and fetches topic data for a DynamicContract.View. Both
 * upLoad overloads build the same JSON of content, accessLevel and topicId and send it with the
 * images as a multipart upload under the part name "image". They show a loading dialog until the
 * callback either hands the parsed NewsFeedModel to uploadSuccess or calls uploadFailed.
 * getTopicScale issues a GET and delivers the parsed ScaleTopicModel to topicScaleBallBack.
 */
package com.renletix.healthcheckup.module.dynamic;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedModel;
import com.renletix.healthcheckup.module.dynamic.bean.ScaleTopicModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import java.util.List;

import org.json.JSONObject;

public class DynamicPresenter extends ClmPresenter<DynamicContract.View> implements DynamicContract.Presenter {
	public DynamicPresenter(DynamicContract.View view) {
		super(view);
	}

	@Override
	public void upLoad(List<String> list, String content, boolean isPublic, String topicId) {
		// mView is used here without a null check, so upLoad must be called while the view is
		// attached; the callbacks check it because the response can arrive after the view has
		// gone.
		mView.showLoading(R.string.clm_loading);

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("content", content);
			// accessLevel is sent as the isPublic boolean itself.
			jsonObject.put("accessLevel", isPublic);
			jsonObject.put("topicId", topicId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpPostUtil.uploadMultiFiles("image", UrlManager.NEWS_FEED_URL, list, jsonObject.toString(), new ICallBackListener<NewsFeedModel>() {
			@Override
			public void onSuccess(int code, NewsFeedModel responseContent) {
				if (mView != null) {
					mView.hideLoading();
					mView.uploadSuccess(responseContent);
				}
			}

			@Override
			public void onFail(int code, String msg) {
				if (mView != null) {
					mView.hideLoading();
					mView.uploadFailed();
				}
				// The server message is toasted even when the view has gone, since the toast does
				// not go through mView; an empty or null message shows nothing.
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showShort(msg);
				}
			}
		}, NewsFeedModel.class);
	}

	@Override
	public void upLoad(Bitmap bitmap, String content, boolean isPublic, String topicId) {
		mView.showLoading(R.string.clm_loading);

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("content", content);
			jsonObject.put("accessLevel", isPublic);
			jsonObject.put("topicId", topicId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpPostUtil.uploadMultiFiles("image", UrlManager.NEWS_FEED_URL, bitmap, jsonObject.toString(), new ICallBackListener<NewsFeedModel>() {
			@Override
			public void onSuccess(int code, NewsFeedModel responseContent) {
				if (mView != null) {
					mView.hideLoading();
					mView.uploadSuccess(responseContent);
				}
			}

			@Override
			public void onFail(int code, String msg) {
				Log.d("sulk", msg);
				if (mView != null) {
					mView.hideLoading();
					mView.uploadFailed();
				}
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showShort(msg);
				}
			}
		}, NewsFeedModel.class);
	}

	@Override
	public void getTopicScale() {
		// Sent with an empty parameter string; on failure nothing reaches the view.
		HttpGetUtil.get(UrlManager.TOPIC_SCALE_URL, "", new ICallBackListener<ScaleTopicModel>() {
			@Override
			public void onSuccess(int code, ScaleTopicModel model) {
				if (mView != null) {
					mView.topicScaleBallBack(model);
				}
			}

			@Override
			public void onFail(int code, String msg) {

			}
		}, ScaleTopicModel.class);
	}
}
