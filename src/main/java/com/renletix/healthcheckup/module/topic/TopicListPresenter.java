/*
 * Presenter for one topic list tab; it only hands the view to ClmPresenter's constructor.
 */
package com.renletix.healthcheckup.module.topic;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TopicListPresenter extends ClmPresenter<TopicListContract.View> implements
        TopicListContract.Presenter {

    public TopicListPresenter(TopicListContract.View view) {
        super(view);
    }
}
