/*
 * Fetches tutor lists from the server, hands each reply to the tutor view, and refreshes that view
 * when other screens publish events. Each of the three get methods optionally shows a loading
 * dialog and posts a JSON body with page and pageSize. On success it passes the parsed model to
 * the matching view callback and then hides loading; on failure it hides loading and shows the
 * message. The constructor subscribes to three RxBus topics whose true events lead to setRefresh,
 * and destroy unregisters the same topics.
 */
package com.renletix.healthcheckup.module.tutor;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ListByTagModel;
import com.renletix.healthcheckup.bean.RecommendCaseListModel;
import com.renletix.healthcheckup.bean.TutorModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.module.message.MessageRequest;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class TutorPresenter extends ClmPresenter<TutorContract.View> implements TutorContract.Presenter {
    /**
     * Kept so destroy can unregister each observable from the topic it was registered under.
     */
    private Observable<Boolean> mRegObservable;
    private Observable<Boolean> mLoginObservable;
    private Observable<Boolean> mRefreshObservable;

    public TutorPresenter(TutorContract.View view) {
        super(view);
        // 在presenter中注册
        initEvent();
    }

    @Override
    public void getFocusList(int page, int pageSize, boolean isLoading) {
        // Only the fragment's first load passes true; pull refresh and load-more rely on the
        // refresh layout's own indicators.
        if(isLoading){
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject param =new JSONObject();
        // put declares JSONException, hence the catch; if it fires, the body is sent without the
        // failed key.
        try {
            param.put("page",page);
            param.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        // For the fragment's first load the body carries page 1 and pageSize 10, and the reply is
        // parsed into the TutorModel class passed as the last argument.
        HttpPostUtil.post(UrlManager.TUTOR_FOCUS_LIST_URL, param.toString(), new ICallBackListener<TutorModel>() {
            @Override
            public void onSuccess(int statusCode, TutorModel response) {
                // mView is checked because the reply can arrive after the view has detached; data
                // is set before hideLoading so the rows are in place when the pull indicator
                // closes.
                if(mView != null){
                    mView.setFocusListCallBack(response);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                // Loading is hidden before the message so the dialog and pull indicators close
                // even when the request fails.
                if(mView != null){
                    mView.hideLoading();
                    mView.showFail(msg);
                }
            }
        },TutorModel.class);
    }

    @Override
    public void getListByTag(int page, int pageSize, boolean isLoading) {
        if(isLoading){
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject param =new JSONObject();
        try {
            param.put("page",page);
            param.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.GET_LIST_BY_TAG_URL, param.toString(), new ICallBackListener<ListByTagModel>() {
            @Override
            public void onSuccess(int statusCode, ListByTagModel response) {
                if(mView != null){
                    mView.setListByTag(response);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                if(mView != null){
                    mView.hideLoading();
                    mView.showFail(msg);
                }
            }
        },ListByTagModel.class);
    }

    @Override
    public void getRecommendCaseList(int page, int pageSize, boolean isLoading) {
        if(isLoading){
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject param =new JSONObject();
        try {
            param.put("page",page);
            param.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.GET_RECOMMEND_CASE_LIST_URL, param.toString(), new ICallBackListener<RecommendCaseListModel>() {
            @Override
            public void onSuccess(int statusCode, RecommendCaseListModel response) {
                if(mView != null){
                    mView.setRecommendCaseList(response);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                if(mView != null){
                    mView.hideLoading();
                    mView.showFail(msg);
                }
            }
        },RecommendCaseListModel.class);
    }

    private void initEvent() {
        mRegObservable = RxBusUtil.getInstance().register("FOLLOW_UNFOLLOW_SUCCESS");
        mLoginObservable = RxBusUtil.getInstance().register("LOGIN_SUCCESS");
        mRefreshObservable = RxBusUtil.getInstance().register("TUTOR_LIST_REFRESH");
        // observeOn moves each event onto the main thread because setRefresh touches views; the
        // disposables are collected in mCompositeDisposable inherited from ClmPresenter.
        mCompositeDisposable.add(mRegObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // A false event is ignored; the same holds for the other two topics.
                    if (aBoolean) {
                        setRefresh();
                    }
                }));
        mCompositeDisposable.add(mLoginObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        setRefresh();
                    }
                }));

        mCompositeDisposable.add(mRefreshObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        setRefresh();
                    }
                }));
    }

    /**
     * 1.关注与取关成功、登录成功或导师列表刷新后通知
     * 2.不是导师
     * 3.清除数据后刷新
     */
    private void setRefresh() {
        // For tutors nothing reloads. For everyone else, clear empties the list and resets page to
        // 1, then refresh requests page 1 again, and the message request runs even if the view has
        // gone.
        if (!LoginUtil.getIsTutor()) {
            if (mView != null) {
                mView.clear();
                mView.refresh();
            }
            // 刷新消息
            MessageRequest.requestMessage();
        }
    }
    @Override
    public void destroy() {
        super.destroy();

        // Each topic name matches the one used for the same observable in initEvent.
        RxBusUtil.getInstance().unregister("FOLLOW_UNFOLLOW_SUCCESS", mRegObservable);
        RxBusUtil.getInstance().unregister("LOGIN_SUCCESS", mLoginObservable);
        RxBusUtil.getInstance().unregister("TUTOR_LIST_REFRESH", mRefreshObservable);
    }
}
