/*
 * Serves TableFragment's history list. loadHistoryRecord posts a JSON page request, and
 * delHistoryRecord sends a delete for one record. Each reports back to the view through
 * TableContract.View when the HTTP reply arrives, and only while mView is non-null.
 */
package com.renletix.healthcheckup.module.report;

import com.renletix.healthcheckup.bean.HistoryRecordItemBean;
import com.renletix.healthcheckup.bean.HistoryRecordModel;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TablePresenter extends ClmPresenter<TableContract.View> implements TableContract.Presenter {
    public TablePresenter(TableContract.View view) {
        super(view);

    }

    @Override
    public void loadHistoryRecord(int status, int dayCount,int page) {
        // The body carries status, dayCount under the key pageSize, and the page number; for
        // example, status 2, dayCount 15 and page 1 give the fields status 2, pageSize 15 and page
        // 1.
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
            object.put("pageSize",dayCount);
            object.put("page",page);
        }catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.HISTORY_RECORD_NEW, object.toString(), new ICallBackListener<HistoryRecordModel>() {
            @Override
            public void onSuccess(int code,HistoryRecordModel model) {
                if (null != mView) {
                    mView.setHistoryRecordBack(model);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (null != mView) {
                    // loadFail carries no code or message, so the view only learns that the load
                    // failed.
                    mView.loadFail();
                }
            }
        }, HistoryRecordModel.class);
    }

    @Override
    public void delHistoryRecord(final HistoryRecordItemBean item, final int position) {
        // A null item returns without any request, so the view gets neither delSuccess nor
        // delFail.
        if (null == item) {
            return;
        }
        // The record ID replaces {id} in the URL, and the body is an empty string.
        String url = UrlManager.HISTORY_RECORD_DEL_URL.replace("{id}", item.getId() + "");
        HttpPostUtil.delete(url, "", new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code,ResponseBean response) {
                if (null != mView) {
                    // item and position are passed back unchanged so the view can match the reply
                    // to the row it removed.
                    mView.delSuccess(item,position);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (null != mView) {
                    mView.delFail(item,position);
                }
            }
        }, ResponseBean.class);
    }

    @Override
    public void startMeasure(HistoryRecordItemBean item) {

    }

}
