/*
 * Sends the add-visitor form to the server, either creating a new visitor or updating an existing
 * one, and reports the outcome to the view. Both methods build a JSON body with the name, height,
 * birthday and sex. The birthday comes from a year string, and the edit body also carries the id.
 * Both show a loading dialog first. Both HTTP callbacks hide that dialog and then call
 * onSaveSuccess or onFail, but only while mView is still present.
 */
package com.renletix.healthcheckup.module.visitor.add;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.DateUtils;

import org.json.JSONObject;

public class VisitorAddPresenter extends ClmPresenter<VisitorAddContract.View>
        implements VisitorAddContract.Presenter {

    public VisitorAddPresenter(VisitorAddContract.View view) {
        super(view);
    }

    @Override
    public void saveVisitor(String name, int height, String born, boolean sex) {
        // The loading dialog is opened before the request. Only the two callbacks below close it,
        // so every path through HttpPostUtil must end in one of them.
        mView.showLoading(R.string.visitor_save_loading);
        JSONObject object = new JSONObject();
        try {
            object.put("username", name);
            object.put("height", height);
            // born is expected to hold only a year. For example, "1990" becomes "1990-01-01" and
            // is parsed with the pattern yyyy-MM-dd, so every visitor's birthday is stored as
            // January 1st of that year.
            object.put("birthday", DateUtils.getStringToDate(born + "-01-01", "yyyy-MM-dd"));
            object.put("sex", sex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Creation uses POST. editVisitor sends to the same URL with PUT.
        HttpPostUtil.post(UrlManager.VISITOR_SAVE_URL, object.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int statusCode, ResponseBean response) {
                // mView can be null by the time the network reply arrives. In that case the reply
                // is dropped and no dialog call is made.
                if (mView != null) {
                    mView.hideLoading();
                    mView.onSaveSuccess();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onFail(message);
                }
            }
        }, ResponseBean.class);
    }


    @Override
    public void editVisitor(int id, String name, int height, String born, boolean sex) {
        mView.showLoading(R.string.visitor_save_loading);
        JSONObject object = new JSONObject();
        try {
            // The id is the only extra field compared with saveVisitor. The server tells an update
            // apart from a create by it and by the PUT method.
            object.put("id", id);
            object.put("username", name);
            object.put("height", height);
            object.put("birthday", DateUtils.getStringToDate(born + "-01-01", "yyyy-MM-dd"));
            object.put("sex", sex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.put(UrlManager.VISITOR_SAVE_URL, object.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int statusCode, ResponseBean response) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onSaveSuccess();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onFail(message);
                }
            }
        }, ResponseBean.class);
    }
}
