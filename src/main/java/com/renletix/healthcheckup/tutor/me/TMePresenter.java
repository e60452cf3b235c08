/*
 * Keeps the "me" screen's user info and message badge current. The constructor subscribes to four
 * RxBusUtil topics: three of them reload user info when a true value is posted, and the fourth
 * asks the view to refresh its messages. The subscriptions are held in mCompositeDisposable from
 * the base presenter. destroy() unregisters each topic with the observable that register returned.
 * loadUserInfo() fetches the user record and passes only its info part to the view.
 */
package com.renletix.healthcheckup.tutor.me;

import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TMePresenter extends ClmPresenter<TMeContract.View> implements TMeContract.Presenter {
    /**
     * The four observables are kept as fields because unregister in destroy() needs the same
     * instance that register returned for each topic.
     */
    private Observable<Boolean> mRegObservable;
    private Observable<Boolean> mLoginObservable;
    private Observable<Boolean> mModifyObservable;
    private Observable<Long> mNewMessageObservable;

    public TMePresenter(TMeContract.View view) {
        super(view);
        initEvent();
    }

    private void initEvent() {
        mRegObservable = RxBusUtil.getInstance().register("modify_profile");
        mLoginObservable = RxBusUtil.getInstance().register("LOGIN_SUCCESS");
        mModifyObservable = RxBusUtil.getInstance().register("MODIFY_AUTH");
        mNewMessageObservable = RxBusUtil.getInstance().register("NEW_MESSAGE_COUNT");
        // Each handler is moved to the main thread because it starts a request or touches the
        // view, and a false payload is ignored. For example, TutorAuthActivity.finish() posts
        // MODIFY_AUTH true, which reaches the reload on the MODIFY_AUTH subscription.
        mCompositeDisposable.add(mRegObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                aBoolean -> {
                    if (aBoolean) {
                        loadUserInfo();
                    }
                }
        ));
        mCompositeDisposable.add(mLoginObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                aBoolean -> {
                    if (aBoolean) {
                        loadUserInfo();
                    }
                }
        ));
        mCompositeDisposable.add(mModifyObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                aBoolean -> {
                    if (aBoolean) {
                        loadUserInfo();
                    }
                }
        ));
        mCompositeDisposable.add(mNewMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> {
                    // The count value is ignored; the view only reloads its messages. The null
                    // check covers an event that arrives after the view has been cleared.
                    if (null != mView)
                        mView.refreshMessage();
                }));
    }

    @Override
    public void loadUserInfo() {
        // A failed request is ignored, so the view keeps whatever user info it already showed. A
        // null model is also skipped.
        HttpGetUtil.get(TutorUrlManager.GET_USER_ACTION, "", new ICallBackListener<MeUserModel>() {
            @Override
            public void onSuccess(int code, MeUserModel meUserModel) {
                if (meUserModel != null && mView != null) {
                    mView.setUserInfo(meUserModel.getInfo());
                }
            }

            @Override
            public void onFail(int code, String error) {

            }
        }, MeUserModel.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The topic names must match the ones used in initEvent character for character, or the
        // observable stays registered.
        RxBusUtil.getInstance().unregister("modify_profile", mRegObservable);
        RxBusUtil.getInstance().unregister("LOGIN_SUCCESS", mLoginObservable);
        RxBusUtil.getInstance().unregister("MODIFY_AUTH", mModifyObservable);
        RxBusUtil.getInstance().unregister("NEW_MESSAGE_COUNT", mNewMessageObservable);
    }
}
