/*
 * Loads ketone list pages with a POST of a JSON body holding page and pageSize, and shop info with
 * a GET, then hands results to the view. It also listens on the RxBus key "REFRESH_KETONE", so
 * other screens can make the view reload, and destroy unregisters that listener. Response
 * callbacks check mView for null before using it.
 */
package com.renletix.healthcheckup.module.home.ketone;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.KeToneModel;
import com.renletix.healthcheckup.bean.ShopAppInfoModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class KetonePresenter extends ClmPresenter<KetoneContract.View> implements KetoneContract.Presenter {

    /**
     * Kept so destroy can unregister the same observable it registered.
     */
    private Observable<Boolean> mRefreshObservable;

    public KetonePresenter(KetoneContract.View view) {
        super(view);
        initEvent();
    }

    @Override
    public void loadKeToneList(int page, int pageSize, boolean showMessage) {
        // Only the first load asks for a dialog. hideLoading runs in both callbacks anyway,
        // because it also stops the pull-refresh and load-more animations.
        if (showMessage) {
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject param = new JSONObject();
        try {
            param.put("page", page);
            param.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.KETONE_LIST, param.toString(), new ICallBackListener<KeToneModel>() {
            @Override
            public void onSuccess(int code, KeToneModel keToneModel) {
                if (mView != null) {
                    // Hiding first and then delivering lets setCallBack update the list after the
                    // spinners have stopped.
                    mView.hideLoading();
                    mView.setCallBack(keToneModel);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // An empty message shows no toast.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        }, KeToneModel.class);
    }

    @Override
    public void loadShopAppInfo() {
        mView.showLoading(R.string.clm_loading);
        // The GET passes an empty string for its second argument.
        HttpGetUtil.get(UrlManager.SHOP_APP_INFO, "", new ICallBackListener<ShopAppInfoModel>() {
            @Override
            public void onSuccess(int code, ShopAppInfoModel shopAppInfoModel) {
                // The dialog is not hidden here; the view's setShopAppInfoCallBack dismisses it.
                if (mView != null)
                    mView.setShopAppInfoCallBack(shopAppInfoModel);
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.loadShopAppInfoFailed();
                }
            }
        }, ShopAppInfoModel.class);
    }

    private void initEvent() {
        mRefreshObservable = RxBusUtil.getInstance().register("REFRESH_KETONE");
        // observeOn moves delivery to the main thread, so reLoad can touch views. A false value is
        // ignored.
        mCompositeDisposable.add(mRefreshObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(refresh -> {
            if (refresh) {
                mView.reLoad();
            }
        }));
    }


    @Override
    public void destroy() {
        super.destroy();
        // Unregisters under the same key used in initEvent, passing the observable that was
        // registered.
        RxBusUtil.getInstance().unregister("REFRESH_KETONE", mRefreshObservable);
    }

}
