/*
 * Pairs the topic screen's view and presenter. The presenter starts loading through loadTopic, and
 * the view shows or hides progress and receives the loaded TopicModel.
 */
package com.renletix.healthcheckup.module.topic;

import com.renletix.healthcheckup.module.topic.bean.TopicModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TopicContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int resId);
        void hideLoading();
        void setTopicBack(TopicModel topicModel);
    }

    interface Presenter extends IClmPresenter {

        void loadTopic();
    }
}
