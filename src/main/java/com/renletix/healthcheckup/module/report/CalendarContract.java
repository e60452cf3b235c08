/*
 * Declares the monthly weight calendar contract: the presenter loads one month of records, and the
 * view receives them and shows or hides a loading dialog.
 */
package com.renletix.healthcheckup.module.report;

import com.renletix.healthcheckup.bean.CalendarModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class CalendarContract {

    interface View extends IClmView<Presenter> {

        void setBackData(CalendarModel calendarModel);

        void showLoading(int clmLoading);

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {
        void loadCalendarList(String momth);
    }
}
