/*
 * Fetches withdrawal pages for TCashFragment and reloads it whenever true is posted as a
 * CASH_REFRESH event on the RxBus. The constructor subscribes to that event and destroy
 * unregisters it. Each request posts the page and page size as JSON and hands the result to the
 * view.
 */
package com.renletix.healthcheckup.tutor.me.wallet.cash;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WithDrawModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class TCashPresenter extends ClmPresenter<TCashContract.View> implements
    TCashContract.Presenter {
  private Observable<Boolean> mRefreshObservable;

  public TCashPresenter(TCashContract.View view) {
    super(view);
    initEvent();
  }

  @Override
  public void loadWithDraw(int index, int pageSize, boolean showLoading) {
    if (showLoading) {
      mView.showLoading(R.string.clm_loading);
    }
    // The request body is {"page": index, "pageSize": pageSize}. A failure while filling it is
    // only printed, and the body is sent as it is.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("page", index);
      jsonObject.put("pageSize", pageSize);
    } catch (Exception e) {
      e.printStackTrace();
    }

    HttpPostUtil.post(TutorUrlManager.WALLET_WITHDRAW_LIST,
        jsonObject.toString(), new ICallBackListener<WithDrawModel>() {
          @Override
          public void onSuccess(int code, WithDrawModel model) {
            // The view may be gone when the response arrives. Loading is hidden before the data is
            // applied.
            if (mView != null) {
              mView.hideLoading();
              mView.setCallback(model);
            }
          }

          @Override
          public void onFail(int code, String msg) {
            if (!TextUtils.isEmpty(msg)) {
              ToastUtils.showShort(msg);
            }
            // Failure never calls setCallback, so the fragment's page and isRefresh stay as they
            // were.
            if (mView != null) {
              mView.hideLoading();
            }
          }
        }, WithDrawModel.class);
  }

  private void initEvent() {
    mRefreshObservable = RxBusUtil.getInstance().register("CASH_REFRESH");
    mCompositeDisposable.add(mRefreshObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe(refresh -> {
          if (refresh) {
            if (mView != null) {
              mView.reLoad();
            }
          }
        }));
  }

  @Override
  public void destroy() {
    super.destroy();
    RxBusUtil.getInstance().unregister("CASH_REFRESH", mRefreshObservable);
  }
}
