/*
 * Fetches tutor matching data for the radar screen. getFocusList issues a GET to the tutor
 * recommend list URL with an empty parameter string and parses the reply into a RadarInfoModel. On
 * success the model is passed to setFocusListCallBack and loading is ended; on failure loading is
 * ended and the message goes to showFail. Either callback does nothing when the presenter holds no
 * view.
 */
package com.renletix.healthcheckup.module.tutor.radar;

import com.renletix.healthcheckup.bean.RadarInfoModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class MatchingTutorPresenter extends ClmPresenter<MatchingTutorContract.View> implements MatchingTutorContract.Presenter {

    public MatchingTutorPresenter(MatchingTutorContract.View view) {
        super(view);
    }

    /**
     * 匹配导师
     */
    @Override
    public void getFocusList() {
        HttpGetUtil.get(UrlManager.TUTOR_RECOMMEND_LIST_URL, "",
                new ICallBackListener<RadarInfoModel>() {
                    @Override
                    public void onSuccess(int code, RadarInfoModel bean) {
                        // Skips delivery once the presenter holds no view, so a late reply does
                        // not reach a released screen.
                        if (mView == null) return;
                        mView.setFocusListCallBack(bean);
                        mView.hideLoading();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.showFail(message);
                    }
                },
                RadarInfoModel.class);
    }
}
