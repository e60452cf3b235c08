/*
 * Fetches one page of goods for the mall view by posting a JSON body with page, pageSize and a
 * status flag to the goods list URL, then hands the parsed CommodityModel to the view. Both
 * outcomes call hideLoading so the view's indicators stop.
 */
package com.renletix.healthcheckup.module.mall;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.mall.bean.CommodityModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class MallPresenter extends ClmPresenter<MallContract.View> implements MallContract.Presenter {

    public MallPresenter(MallContract.View view) {
        super(view);
    }

    @Override
    public void getGoodList(int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("status", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.MALL_GOOD_LIST_URL, jsonObject.toString(), new ICallBackListener<CommodityModel>() {
            @Override
            public void onSuccess(int status, CommodityModel data) {
                // The view is checked for null before each use, since the reply comes back through
                // a callback.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(data);
                }
            }

            @Override
            public void onFail(int status, String error) {
                // The failure message is toasted even when no view is attached.
                ToastUtils.showShort(error);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, CommodityModel.class);
    }
}
