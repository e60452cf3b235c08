/*
 * Pairs the web page view and presenter types; neither adds members to its base interface.
 */
package com.renletix.healthcheckup.view.webview;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface WebViewContract {
    interface View extends IClmView<Presenter> {

    }

    interface Presenter extends IClmPresenter {

    }
}
