package com.renletix.healthcheckup.module.report;

import com.google.gson.Gson;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.RecordJobTest;

import java.util.Calendar;
import java.util.List;

import stubserver.Account;
import stubserver.RecordApi;

/** Helpers of the history jobs: weighings stored through the app's upload request, dated back. */
public abstract class HistoryJobTest extends RecordJobTest {
    /** Now moved by the given months and days. */
    protected static long moved(int months, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** A Bodivis weighing (kg figures) sent as the app uploads one; its record is dated at the given time. */
    protected static RecordApi.Record upload(Account a, double weight, double fatRatio, long time) {
        DeviceRecordBean b = weighing(weight, fatRatio);
        String[] answer = new String[1];
        HttpPostUtil.post(UrlManager.HOME_UPLOAD_RECORD, new Gson().toJson(b), new ICallBackListener<IndexRecordBean>() {
            @Override
            public void onSuccess(int code, IndexRecordBean bean) {
                answer[0] = "ok";
            }

            @Override
            public void onFail(int code, String msg) {
                answer[0] = msg;
            }
        }, IndexRecordBean.class);
        waitFor(() -> answer[0] != null);
        List<RecordApi.Record> list = RecordApi.records.get(a.id);
        RecordApi.Record r = list.get(list.size() - 1);
        r.createTime = time;
        return r;
    }
}
