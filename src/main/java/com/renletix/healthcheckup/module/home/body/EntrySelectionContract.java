/*
 * Pairs the entry selection presenter and view; the view adds only the loading show and hide
 * calls.
 */
package com.renletix.healthcheckup.module.home.body;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface EntrySelectionContract {

    interface Presenter extends IClmPresenter{


    }

    interface View extends IClmView<Presenter> {


        void showLoading(int msg);

        void hideLoading();

    }
}
