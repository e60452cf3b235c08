/*
 * MVP contract for composing a post. The Presenter uploads the text, a visibility flag and a topic
 * id together with either a list of image paths or one bitmap, and it can fetch a topic scale. The
 * View shows or hides loading, reports the upload result and receives the fetched topic.
 */
package com.renletix.healthcheckup.module.dynamic;

import android.graphics.Bitmap;

import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedModel;
import com.renletix.healthcheckup.module.dynamic.bean.ScaleTopicModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

import java.util.List;

public interface DynamicContract {
	interface View extends IClmView<Presenter> {
		
		void showLoading(int msgId);
		
		void hideLoading();
		
		void uploadSuccess(NewsFeedModel newsFeedId);
		
		void uploadFailed();
		
		void topicScaleBallBack(ScaleTopicModel model);
	}
	
	interface Presenter extends IClmPresenter {
		
		void upLoad(List<String> imgPaths, String newsText, boolean open, String topicId);
		
		void upLoad(Bitmap bitmap, String newsText, boolean open, String topicId);
		
		void getTopicScale();
	}
}
