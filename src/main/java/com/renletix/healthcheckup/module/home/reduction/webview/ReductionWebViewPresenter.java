/*
 * Presenter for the web-page fragment with no behavior beyond its base, which receives the view
 * handed in.
 */
package com.renletix.healthcheckup.module.home.reduction.webview;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class ReductionWebViewPresenter extends ClmPresenter<ReductionWebViewContract.View> implements ReductionWebViewContract.Presenter {

    public ReductionWebViewPresenter(ReductionWebViewContract.View view) {
        super(view);
    }
}
