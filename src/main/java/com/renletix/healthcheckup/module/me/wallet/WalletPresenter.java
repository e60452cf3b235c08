/*
 * Presenter for the wallet screen; it only passes the view to the base presenter.
 */
package com.renletix.healthcheckup.module.me.wallet;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class WalletPresenter extends ClmPresenter<WalletContract.View> implements WalletContract.Presenter {

    public WalletPresenter(WalletContract.View view) {
        super(view);
    }
}
