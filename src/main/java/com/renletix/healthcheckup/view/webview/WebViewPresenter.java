/*
 * Presenter for the web page screen that adds nothing; it only hands the view to its base class.
 */
package com.renletix.healthcheckup.view.webview;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class WebViewPresenter extends ClmPresenter<WebViewContract.View> implements WebViewContract.Presenter {

    public WebViewPresenter(WebViewContract.View browseView) {
        super(browseView);
    }

}
