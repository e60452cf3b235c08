/*
 * Entry selection presenter that passes its view to the base presenter and adds no behavior.
 */
package com.renletix.healthcheckup.module.home.body;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class EntrySelectionPresenter extends ClmPresenter<EntrySelectionContract.View> implements EntrySelectionContract.Presenter {


    public EntrySelectionPresenter(EntrySelectionContract.View view) {
        super(view);

    }


}
