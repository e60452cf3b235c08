/*
 * Loads pages of withdrawal records for CashFragment, and reloads the fragment when a CASH_REFRESH
 * event is posted through RxBusUtil. The constructor subscribes to that event right away and keeps
 * the subscription in mCompositeDisposable; destroy unregisters the observable. loadWithDraw posts
 * page and pageSize as JSON to the withdraw list URL. On success it calls hideLoading and then
 * setCallback; on failure it shows a toast and calls hideLoading.
 */
package com.renletix.healthcheckup.module.me.wallet.cash;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WithDrawModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class CashPresenter extends ClmPresenter<CashContract.View>
        implements CashContract.Presenter {

    /**
     * Held so destroy can unregister the same observable that initEvent registered.
     */
    private Observable<Boolean> mRefreshObservable;
    public CashPresenter(CashContract.View view) {
        super(view);
        initEvent();
    }

    @Override
    public void loadWithDraw(int page, int pageSize, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoading(R.string.clm_loading);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(UrlManager.WALLET_WITHDRAW_LIST, jsonObject.toString(), new ICallBackListener<WithDrawModel>() {

            @Override
            public void onSuccess(int code, WithDrawModel data) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallback(data);
                }
            }

            @Override
            public void onFail(int failCode, String errorNo) {
                // Empty error text shows no toast, but loading is hidden either way so the refresh
                // animations stop.
                if (!TextUtils.isEmpty(errorNo)) {
                    ToastUtils.showShort(errorNo);
                }

                if (mView != null) {
                    mView.hideLoading();
                }
            }

        }, WithDrawModel.class);
    }


    private void initEvent() {
        mRefreshObservable = RxBusUtil.getInstance().register("CASH_REFRESH");
        mCompositeDisposable.add(mRefreshObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (mView != null) {
                            mView.reLoad();
                        }
                    }
                }));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Pairs with the register call in initEvent, using the same tag and the same observable.
        RxBusUtil.getInstance().unregister("CASH_REFRESH",mRefreshObservable);
    }
}
