/*
 * Fetches one page of a user's ketone records for the view. loadKeToneList can show a loading
 * dialog first, posts userId, page and pageSize as a JSON body, and on a reply hides loading and
 * hands the parsed KeToneModel to setCallBack. On failure it hides loading and shows the error
 * message as a toast.
 */
package com.renletix.healthcheckup.tutor.home.ketone;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.KeToneModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

/**
 * <p>功        能：尿酮pre
 */
public class TKetonePresenter extends ClmPresenter<TKetoneContract.View> implements TKetoneContract.Presenter
{
    public TKetonePresenter(TKetoneContract.View view)
    {
        super(view);
    }

    @Override
    public void loadKeToneList(long userId, int page, int pageSize, boolean loading)
    {
        if (loading)
        {
            mView.showLoading(R.string.clm_loading);
        }

        JSONObject jsonObject = new JSONObject();

        // If building the body fails, the error is only printed and whatever fields were set are
        // still posted.
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(TutorUrlManager.USER_URINARY_KETONE_LIST, jsonObject.toString(), new ICallBackListener<KeToneModel>()
        {
            @Override
            public void onSuccess(int key, KeToneModel response)
            {
                // The view is checked for null before use; a null response is still passed on, and
                // setCallBack ignores it.
                if (mView != null)
                {
                    mView.hideLoading();
                    mView.setCallBack(response);
                }
            }

            @Override
            public void onFail(int key, String errorMsg)
            {
                if (mView != null)
                {
                    mView.hideLoading();
                }

                // A toast appears only for a non-empty message, and it appears even when no view
                // is attached.
                if (!TextUtils.isEmpty(errorMsg))
                {
                    ToastUtils.showShort(errorMsg);
                }
            }
        }, KeToneModel.class);
    }
}
