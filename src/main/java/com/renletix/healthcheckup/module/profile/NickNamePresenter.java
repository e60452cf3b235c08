/*
 * Presenter for the nickname screen; it only passes the view to ClmPresenter's constructor.
 */
package com.renletix.healthcheckup.module.profile;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class NickNamePresenter extends ClmPresenter<NickNameContract.View> implements NickNameContract.Presenter{

    public NickNamePresenter(NickNameContract.View view) {
        super(view);
    }
}
