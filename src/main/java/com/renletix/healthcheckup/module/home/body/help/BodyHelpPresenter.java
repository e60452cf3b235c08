package com.renletix.healthcheckup.module.home.body.help;

import com.renletix.healthcheckup.mvp.ClmPresenter;

/**
 * Presenter for the help screen; it only passes its view to the base presenter, since the screen
 * loads no data and sends no requests.
 */
public class BodyHelpPresenter extends ClmPresenter<com.renletix.healthcheckup.module.home.body.help.BodyHelpContract.View> implements com.renletix.healthcheckup.module.home.body.help.BodyHelpContract.Presenter {


    public BodyHelpPresenter(com.renletix.healthcheckup.module.home.body.help.BodyHelpContract.View view) {
        super(view);

    }


}
