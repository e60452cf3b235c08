/*
 * Defines the view and presenter pair for saving a medical report. The view shows and hides a
 * loading dialog and receives a success flag after upload or a formatted date after picking. The
 * presenter uploads files and opens the date picker.
 */
package com.renletix.healthcheckup.module.home.medical.save;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

import java.util.List;

public interface MedicalReportSaveContract {

    interface View extends IClmView<Presenter> {
        void reLoad();

        void showLoading(int resId);

        void hideLoading();

        void setCallBack(boolean success);

        void setCallBack(String date);
    }

    interface Presenter extends IClmPresenter {
        /**
         * jsonStr carries the plain institution name rather than JSON, and date is epoch
         * milliseconds.
         */
        void uploadReport(List<String> fileList ,String jsonStr, long date);

        void pickCheckDate(Context context ,FragmentManager manager ,String date);
    }
}
