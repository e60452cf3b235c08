/*
 * Presenter for the nickname screen; it adds nothing to ClmPresenter, whose constructor receives
 * the view.
 */
package com.renletix.healthcheckup.tutor.profile;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TNickNamePresenter extends ClmPresenter<TNickNameContract.View> implements TNickNameContract.Presenter {

    public TNickNamePresenter(TNickNameContract.View view) {
        super(view);
    }

}
