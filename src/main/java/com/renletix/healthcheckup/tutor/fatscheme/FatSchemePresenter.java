/*
 * Presenter for the fat scheme screen. It only hands its view to ClmPresenter and adds no
 * behaviour of its own.
 */
package com.renletix.healthcheckup.tutor.fatscheme;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class FatSchemePresenter extends ClmPresenter<FatSchemeContract.View> implements FatSchemeContract.Presenter {

    public FatSchemePresenter(FatSchemeContract.View view) {
        super(view);
    }
}
