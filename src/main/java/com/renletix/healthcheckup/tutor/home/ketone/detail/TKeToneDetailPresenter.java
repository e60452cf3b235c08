/*
 * Gives the ketone detail screen a presenter with no behaviour of its own; it only passes the view
 * up to ClmPresenter.
 */
package com.renletix.healthcheckup.tutor.home.ketone.detail;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TKeToneDetailPresenter extends ClmPresenter<TKeToneDetailContract.View> implements TKeToneDetailContract.Presenter {
    public TKeToneDetailPresenter(TKeToneDetailContract.View view) {
        super(view);
    }

}
