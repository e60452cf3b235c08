/*
 * Fetches one page of users: it posts a JSON body holding page and pageSize to the
 * invitation-number URL and hands the parsed InvitationNumberModel to the view. Both outcomes call
 * hideLoading first, so the dialog and any pull animation end.
 */
package com.renletix.healthcheckup.tutor.student.invitation.num;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.InvitationNumberModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TInvitationNumberPresenter extends ClmPresenter<TInvitationNumberContract.View> implements TInvitationNumberContract.Presenter{

    public TInvitationNumberPresenter(TInvitationNumberContract.View view) {
        super(view);
    }

    @Override
    public void loadInvitationNumberUrl(boolean showLoading, int page, int pageSize) {
        // Only the fragment's first load passes true; refresh and load-more pass false.
        if (showLoading) {
            mView.showLoading(R.string.clm_loading);
        }

        // For page 2 and size 10 the body carries page 2 and pageSize 10.
        JSONObject obj = new JSONObject();
        try {
            obj.put("page", page);
            obj.put("pageSize", pageSize);
        }catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(TutorUrlManager.INVITATION_NUMBER_URL, obj.toString(), new ICallBackListener<InvitationNumberModel>() {
            @Override
            public void onSuccess(int code, InvitationNumberModel invitationNumberModel) {
                // Each callback skips all view work when mView is null.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(invitationNumberModel);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (mView != null) {
                    mView.hideLoading();
                    // The server's error text is shown as given, and the fragment's page is not
                    // advanced on failure.
                    ToastUtils.showShort(errorMsg);
                }
            }
        }, InvitationNumberModel.class);
    }
}
