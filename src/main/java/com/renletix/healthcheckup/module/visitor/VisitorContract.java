/*
 * Pairs the visitor list view with its presenter: the presenter loads or deletes visitors and
 * reports back through the view's loading, failure, list and deletion callbacks.
 */
package com.renletix.healthcheckup.module.visitor;

import com.renletix.healthcheckup.bean.VisitorModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface VisitorContract {
    interface View extends IClmView<VisitorContract.Presenter> {


        void showLoading(int tip);

        void hideLoading();

        void onFail(String message);

        void onVisitorCallBack(VisitorModel visitorModel);

        void onDelSuccess(String visitor_id);
    }

    interface Presenter extends IClmPresenter {

        void loadVisitorList();

        void delVisitor(int visitor_id);
    }
}
