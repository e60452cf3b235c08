/*
 * Sends the case page's like, report and like-status requests as JSON POST bodies and passes the
 * outcomes back to the view. Each method builds a small JSON object and posts it through
 * HttpPostUtil. Each callback checks mView for null before using it. A failed like request reloads
 * the status, which ends in setPraiseStatus on the view.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.knowledge.detail.bean.PraiseStatusModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class CaseDetailPresenter extends ClmPresenter<CaseDetailContract.View> implements CaseDetailContract.Presenter {

    public CaseDetailPresenter(CaseDetailContract.View view) {
        super(view);
    }

    @Override
    public void doPraise(final String favoriteId, final String typeEnum, final boolean praise) {
        // An exception while filling the body is only printed; the request is still posted with
        // whatever fields were set.
        JSONObject json = new JSONObject();
        try {
            json.put("favoriteId", favoriteId);
            json.put("typeEnum", typeEnum);
            json.put("praise", praise);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On success the view moves its local count by one in the direction of praise, so the
        // server's count is not read again.
        HttpPostUtil.post(UrlManager.ARTICLE_PRAISE_URL, json.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean responseBean) {
                if (mView != null) {
                    mView.praiseSuccess(praise);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Failures show the message and reload the stored praise status into the view.
                ToastUtils.showShort(msg);
                if (mView != null) {
                    // Reloading the status resets the checkbox to the server's state through
                    // setPraiseStatus, which undoes the user's toggle without firing another like
                    // request.
                    getPraiseStatus(favoriteId, typeEnum);
                }
            }
        }, ResponseBean.class);

    }

    @Override
    public void doComplaint(String articleId, String complaintContentEnum) {
        JSONObject json = new JSONObject();
        try {
            json.put("articleId", articleId);
            json.put("complaintContentEnum", complaintContentEnum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a success reaches the view; a failure just shows a toast with the server message.
        HttpPostUtil.post(UrlManager.ARTICLE_COMPLAINT_URL, json.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean responseBean) {
                if (mView != null) {
                    mView.complaintSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, ResponseBean.class);

    }

    @Override
    public void getPraiseStatus(String favoriteId, String typeEnum) {
        JSONObject json = new JSONObject();
        try {
            json.put("favoriteId", favoriteId);
            json.put("typeEnum", typeEnum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is parsed as PraiseStatusModel and handed over unchanged; setPraiseStatus
        // ignores a null model or null inner data.
        HttpPostUtil.post(UrlManager.ARTICLE_OR_CAUSE_PRAISE_STATUS_URL, json.toString(), new ICallBackListener<PraiseStatusModel>() {
            @Override
            public void onSuccess(int code, PraiseStatusModel responseBean) {
                if (mView != null) {
                    mView.setPraiseStatus(responseBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, PraiseStatusModel.class);
    }
}
