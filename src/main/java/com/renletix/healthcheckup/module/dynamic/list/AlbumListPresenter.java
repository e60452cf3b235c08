/*
 * Fetches one page of a user's albums by posting page, pageSize and userId as a JSON body to the
 * album list endpoint. The parsed AlbumListModel is then handed to the view. Only successful
 * responses reach the view, because onFail makes no call.
 */
package com.renletix.healthcheckup.module.dynamic.list;

import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.dynamic.bean.AlbumListModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class AlbumListPresenter extends ClmPresenter<AlbumListContract.View> implements AlbumListContract.Presenter {

    public AlbumListPresenter(AlbumListContract.View view) {
        super(view);
    }


    @Override
    public void loadAlbumList(long page, long pageSize, long userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userId",userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last argument gives the class the response body is parsed into before onSuccess
        // receives it.
        HttpPostUtil.post(UrlManager.ALBUM_LIST_URL, jsonObject.toString(), new ICallBackListener<AlbumListModel>() {
            @Override
            public void onFail(int statusCode, String message) {
            }

            @Override
            public void onSuccess(int code, AlbumListModel msg) {
                if (mView != null) {
                    mView.setAlbumListCallBack(msg);
                }
            }

        }, AlbumListModel.class);
    }
}
