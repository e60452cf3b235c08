/*
 * Sends the article detail requests as JSON POST bodies and hands results to the view: doPraise
 * posts favoriteId, typeEnum and praise, doComplaint posts articleId and complaintContentEnum, and
 * getPraiseStatus posts favoriteId and typeEnum and parses a PraiseStatusModel. Success callbacks
 * reach the view only while mView is non-null; each failure shows the returned message as a short
 * toast instead.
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

public class ArticleDetailPresenter extends ClmPresenter<ArticleDetailContract.View> implements ArticleDetailContract.Presenter {

    public ArticleDetailPresenter(ArticleDetailContract.View mView) {
        super(mView);
    }

    @Override
    public void doPraise(String favoriteId, String typeEnum, boolean praise) {
        JSONObject object = new JSONObject();
        // A failed put is only printed, so the request still goes out with whatever keys were
        // added before it.
        try {
            object.put("favoriteId", favoriteId);
            object.put("typeEnum", typeEnum);
            object.put("praise", praise);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.ARTICLE_PRAISE_URL, object.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int status, ResponseBean data) {
                if (mView != null) {
                    // The flag from the request is echoed back, so the view's counter moves in the
                    // direction that was asked for rather than from data in the response.
                    mView.praiseSuccess(praise);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, ResponseBean.class);
    }

    @Override
    public void doComplaint(String articleId, String complaintContentEnum) {
        JSONObject object = new JSONObject();
        try {
            object.put("articleId", articleId);
            object.put("complaintContentEnum", complaintContentEnum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.ARTICLE_COMPLAINT_URL, object.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int status, ResponseBean data) {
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
        JSONObject object = new JSONObject();
        try {
            object.put("favoriteId", favoriteId);
            object.put("typeEnum", typeEnum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other two calls, the response is parsed into PraiseStatusModel for
        // setPraiseStatus, which ignores a null model.
        HttpPostUtil.post(UrlManager.ARTICLE_OR_CAUSE_PRAISE_STATUS_URL, object.toString(), new ICallBackListener<PraiseStatusModel>() {
            @Override
            public void onSuccess(int status, PraiseStatusModel data) {
                if (mView != null) {
                    mView.setPraiseStatus(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, PraiseStatusModel.class);
    }
}
