/*
 * Loads one page of a user's history records. loadHistoryRecord shows the loading dialog, posts a
 * JSON body with userId, page and pageSize to the history URL, and hands the parsed
 * StudentRecordModel back to the view. Both callbacks close the loading first, but only success
 * passes data on. A failure therefore leaves the fragment's page unchanged, so the next load-more
 * asks for the same page again.
 */
package com.renletix.healthcheckup.tutor.report;

import com.renletix.healthcheckup.bean.StudentRecordModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TTablePresenter extends ClmPresenter<TTableContract.View> implements TTableContract.Presenter {
    public TTablePresenter(TTableContract.View mView) {
        super(mView);
    }

    @Override
    public void loadHistoryRecord(final long userId, int page, int pageSize) {
        mView.showLoading();
        JSONObject args = new JSONObject();
        // Only int and long values are put here, so the catch does nothing but log.
        try {
            args.put("userId", userId);
            args.put("page",page);
            args.put("pageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(TutorUrlManager.STUDENTS_HISTORY_RECORD_URL,
                args.toString(),
                new ICallBackListener<StudentRecordModel>() {
                    @Override
                    public void onSuccess(int errCode, StudentRecordModel data) {
                        // When mView is null by the time the reply arrives, the callback does
                        // nothing.
                        if(mView!=null) {
                            mView.hideLoading();
                            mView.setHistoryRecordBack(data);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errString) {
                        if(mView!=null) {
                            mView.hideLoading();
                        }
                    }
                },StudentRecordModel.class);
    }
}
