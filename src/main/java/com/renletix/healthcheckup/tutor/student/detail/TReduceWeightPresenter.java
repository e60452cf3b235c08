/*
 * Loads weight-reduction data for a student. loadReduceWeight shows the loading dialog, replaces
 * the {userId} placeholder with the numeric id and issues a GET parsed as a ReduceWeightModel. On
 * success the model goes to the view before the dialog is hidden. On failure the dialog is hidden
 * and any non-empty message is shown as a short toast.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ReduceWeightModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TReduceWeightPresenter extends ClmPresenter<TReduceWeightContract.View>
        implements TReduceWeightContract.Presenter {
    public TReduceWeightPresenter(TReduceWeightContract.View view) {
        super(view);
    }

    @Override
    public void loadReduceWeight(long userId) {
        // mView is used here without the null check the callbacks apply, so a view must be
        // attached when a load starts.
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(TutorUrlManager.REDUCE_WEIGHT_URL.replace("{userId}",userId + ""),
                        "", new ICallBackListener<ReduceWeightModel>() {
                    @Override
                    public void onSuccess(int code, ReduceWeightModel model) {
                        if (mView != null){
                            // Delivery comes before hideLoading. setReduceWeightBack itself
                            // ignores a null model or an empty history.
                            mView.setReduceWeightBack(model);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null){
                            mView.hideLoading();
                            // Empty or null messages are skipped, so the failure then only hides
                            // the dialog.
                            if (!TextUtils.isEmpty(msg)){
                                ToastUtils.showShort(msg);
                            }
                        }
                    }
                },ReduceWeightModel.class);
    }
}
