/*
 * Waits with the first data load until the activity is created and the fragment is visible, then
 * calls fetchData once unless a forced update is requested.
 */
package com.renletix.healthcheckup.mvp;

import android.os.Bundle;

public abstract class ClmLazyLoadFragment<T extends IClmPresenter> extends ClmFragment<T> {

    /**
     * Starts as true, so a fragment that never receives setUserVisibleHint still loads once
     * onActivityCreated runs.
     */
    protected boolean   mIsVisibleToUser = true;
    protected boolean   mIsViewInitiated;
    protected boolean   mIsDataInitiated = false;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        mIsViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser ) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData( boolean forceUpdate ) {
        // Example: if the hint is false when the activity is created, nothing loads; a later true
        // hint passes all three checks and fetches once; a second true hint fails because the data
        // is already initiated.
        if (mIsVisibleToUser && mIsViewInitiated && (!mIsDataInitiated || forceUpdate)) {
            fetchData();
            mIsDataInitiated = true;
            return true;
        }
        return false;
    }

    public abstract void fetchData();
}
