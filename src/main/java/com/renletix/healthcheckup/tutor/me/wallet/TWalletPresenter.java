/*
 * Wallet presenter that only passes its view to the base presenter and adds no behaviour of its
 * own.
 */
package com.renletix.healthcheckup.tutor.me.wallet;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TWalletPresenter extends ClmPresenter<TWalletContract.View> implements TWalletContract.Presenter{
    public TWalletPresenter(TWalletContract.View view) {
        super(view);
    }
}
