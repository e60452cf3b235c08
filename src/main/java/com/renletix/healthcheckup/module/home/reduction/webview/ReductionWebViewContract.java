/*
 * Pairs the view and presenter types for this web-page screen; neither adds methods to its base.
 */
package com.renletix.healthcheckup.module.home.reduction.webview;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface ReductionWebViewContract {

    interface View extends IClmView<Presenter> {
    }

    interface Presenter extends IClmPresenter {
    }

}
