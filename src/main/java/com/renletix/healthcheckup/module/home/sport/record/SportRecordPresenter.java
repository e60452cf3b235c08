/*
 * Presenter for the sport record screen. It hands the view to ClmPresenter and forwards
 * start(Bundle) unchanged to the base class.
 */
package com.renletix.healthcheckup.module.home.sport.record;

import android.os.Bundle;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class SportRecordPresenter extends ClmPresenter<SportRecordContract.View> implements
		SportRecordContract.Presenter {


	public SportRecordPresenter(SportRecordContract.View view) {
		super(view);
	}

	@Override
	public void start(Bundle bundle) {
		super.start(bundle);
	}

	@Override
	public void loadStepList(String startTime, int size) {

	}
}
