/*
 * Passes the view to ClmPresenter and adds no behaviour of its own.
 */
package com.renletix.healthcheckup.module.home.more;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class MoreModulePresenter extends ClmPresenter<MoreModuleContract.View> implements MoreModuleContract.Presenter{

    public MoreModulePresenter(MoreModuleContract.View view) {
        super(view);
    }
}
