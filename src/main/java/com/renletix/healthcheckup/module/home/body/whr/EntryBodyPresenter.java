/*
 * Serves the list fragment: loadWhrList posts page parameters to the list endpoint and delete
 * calls the delete endpoint, and both report back through the view's hideLoading, setCallBack or
 * deleteSuccess. The constructor subscribes to a bus event, so a save elsewhere reloads the list,
 * and destroy removes that subscription.
 */
package com.renletix.healthcheckup.module.home.body.whr;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.WhrModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class EntryBodyPresenter extends ClmPresenter<EntryBodyContract.View> implements EntryBodyContract.Presenter {
    /**
     * Bus stream for the save event, kept so that destroy can unregister the same instance.
     */
    private Observable<Boolean> mRefreshObservable;

    public EntryBodyPresenter(EntryBodyContract.View contractView) {
        super(contractView);
        initEvent();
    }

    @Override
    public void loadWhrList(int currentPage, int pageSize, boolean showLoading) {
        if (showLoading) {
            mView.showLoading(R.string.clm_loading);
        }
        // The body is JSON such as {"page":2,"pageSize":10}; a put failure is only logged, so the
        // request still goes out with whatever was added.
        JSONObject params = new JSONObject();
        try {
            params.put("page", currentPage);
            params.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.WHR_LIST, params.toString(), new ICallBackListener<WhrModel>() {
            @Override
            public void onSuccess(int code, WhrModel result) {
                // Callbacks check mView before use, so a late response leaves the view alone when
                // it is null.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(result);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // On failure the toast appears even when the view is null, but only for a
                // non-empty message.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        }, WhrModel.class);
    }

    @Override
    public void delete(long id) {
        mView.showLoading(R.string.visitor_del_ing);
        // The record id fills the {id} placeholder in the delete URL, so id 42 puts 42 in that
        // spot; the request body is empty.
        HttpPostUtil.delete(UrlManager.WHR_DELETE.replace("{id}", "" + id), "", new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean result) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.deleteSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        }, ResponseBean.class);
    }

    private void initEvent() {
        mRefreshObservable = RxBusUtil.getInstance().register("REFRESH_SAVE_BODY");
        // Events are observed on the main thread because the subscriber touches views, and only a
        // true value triggers a reload.
        mCompositeDisposable.add(mRefreshObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aBoolean -> {
                if (aBoolean) {
                    mView.reLoad();
                }
            }));
    }

    @Override
    public void destroy() {
        // The parent's destroy runs first, then the bus registration is removed by event name and
        // stream.
        super.destroy();
        RxBusUtil.getInstance().unregister("REFRESH_SAVE_BODY", mRefreshObservable);
    }
}
