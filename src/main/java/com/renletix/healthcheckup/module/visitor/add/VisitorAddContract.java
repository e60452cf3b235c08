/*
 * Pairs the visitor form view with a presenter that creates a visitor or edits one by id. Sex is
 * true for the boy choice, and success is reported through onSaveSuccess.
 */
package com.renletix.healthcheckup.module.visitor.add;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface VisitorAddContract {
    interface View extends IClmView<VisitorAddContract.Presenter> {


        void showLoading(int tip);

        void hideLoading();

        void onFail(String message);

        void onSaveSuccess();
    }

    interface Presenter extends IClmPresenter {

        void saveVisitor(String name, int height, String birthday, boolean sex);

        void editVisitor(int id, String name, int height, String birthday, boolean sex);
    }
}
