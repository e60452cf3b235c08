/*
 * Presenter for the "me" screen that loads the user profile and shop app info over HTTP and passes
 * the results to MeContract.View. The constructor subscribes to three RxBus events on the main
 * thread and adds each subscription to mCompositeDisposable. destroy releases those subscriptions
 * through super.destroy and also unregisters the three bus observables. The HTTP and bus callbacks
 * check mView before they use it.
 */
package com.renletix.healthcheckup.module.me;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.bean.ShopAppInfoModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MePresenter extends ClmPresenter<MeContract.View> implements MeContract.Presenter {
    /**
     * All three observables are kept so that destroy can pass the same instances back to
     * unregister.
     */
    private Observable<Boolean> mRegObservable;
    private Observable<Boolean> mLoginObservable;
    private Observable<Long> mNewMessageObservable;

    public MePresenter(MeContract.View view) {
        super(view);
        initEvent();
    }


    private void initEvent() {
        mRegObservable = RxBusUtil.getInstance().register("modify_profile");
        mLoginObservable = RxBusUtil.getInstance().register("LOGIN_SUCCESS");
        mNewMessageObservable = RxBusUtil.getInstance().register("NEW_MESSAGE_COUNT");

        // A true profile-change event reloads the user info; a false one is ignored.
        mCompositeDisposable.add(mRegObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> {
                           if (aBoolean){
                               loadUserInfo();
                           }
                        }
                ));

        // After a login, the view switches role before the profile is fetched again.
        mCompositeDisposable.add(mLoginObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> {
                            if (aBoolean){
                                if (mView != null){
                                    mView.changeRole();
                                }
                                loadUserInfo();
                            }
                        }
                ));

        // Only the arrival of a count matters; its Long value is not read.
        mCompositeDisposable.add(mNewMessageObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {
                            if (mView != null){
                                mView.refreshMessage();
                            }
                        }
                ));
    }

    @Override
    public void loadUserInfo() {
        // The request is sent with an empty parameter string.
        HttpGetUtil.get(UrlManager.GET_USER_ACTION, "", new ICallBackListener<MeUserModel>() {
            @Override
            public void onSuccess(int sc, MeUserModel resultObject) {
                if (resultObject != null && mView != null)
                    mView.setUserInfo(resultObject.getInfo());
            }

            // On failure nothing happens, so the view keeps whatever user info it already shows.
            @Override
            public void onFail(int e, String errMsg) {

            }
        }, MeUserModel.class);
    }

    @Override
    public void loadShopAppInfo() {
        // mView is used here without a null check, so call this only while a view is attached.
        mView.showLoading(R.string.clm_loading);
        //加载信息
        HttpGetUtil.get(UrlManager.SHOP_APP_INFO, "", new ICallBackListener<ShopAppInfoModel>() {
            // On success the model is passed on unchecked and may be null; hideLoading is not
            // called on this path.
            @Override
            public void onSuccess(int sc, ShopAppInfoModel resultObject) {
                if (mView != null) {
                    mView.setShopAppInfoCallBack(resultObject);
                }
            }

            @Override
            public void onFail(int e, String errMsg) {
                // On failure the presenter hides the loading indicator itself before it reports
                // the failure.
                if (mView != null) {
                    mView.hideLoading();
                    mView.loadShopAppInfoFailed();
                }
            }
        }, ShopAppInfoModel.class);

    }


    @Override
    public void destroy() {
        // The parent cleanup runs first and disposes the bus subscriptions; then the observables
        // are removed from RxBus by the same keys they were registered with.
        super.destroy();
        RxBusUtil.getInstance().unregister("modify_profile", mRegObservable);
        RxBusUtil.getInstance().unregister("LOGIN_SUCCESS", mLoginObservable);
        RxBusUtil.getInstance().unregister("NEW_MESSAGE_COUNT", mNewMessageObservable);
    }

}
