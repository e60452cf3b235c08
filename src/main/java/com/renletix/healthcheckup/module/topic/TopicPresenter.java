/*
 * Requests the topic list over HTTP and passes the parsed result to the attached topic view, with
 * a loading indicator shown while the request runs. A failure only hides the indicator; no message
 * reaches the view.
 */
package com.renletix.healthcheckup.module.topic;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.topic.bean.TopicModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TopicPresenter extends ClmPresenter<TopicContract.View> implements TopicContract.Presenter {
    public TopicPresenter(TopicContract.View view) {
        super(view);
    }

    @Override
    public void loadTopic() {
        mView.showLoading(R.string.clm_loading);
        // The empty string is sent as the request parameter, and the class argument tells the call
        // to parse the response into a TopicModel.
        HttpGetUtil.get(UrlManager.TOPIC_LIST_URL, "", new ICallBackListener<TopicModel>() {
            @Override
            public void onSuccess(final int tag, TopicModel responseBody) {
                // The view reference is checked in each callback, so a response that arrives after
                // the view has been cleared is dropped instead of throwing.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setTopicBack(responseBody);
                }
            }

            @Override
            public void onFail(final int tag, final String message) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, TopicModel.class);
    }
}
