/*
 * Hands a StepDetailContract view to ClmPresenter through the base constructor and adds no
 * behaviour of its own.
 */
package com.renletix.healthcheckup.module.home.sport.detail;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class StepDetailPresenter extends ClmPresenter<StepDetailContract.View> implements
		StepDetailContract.Presenter {
	public StepDetailPresenter(StepDetailContract.View view) {
		super(view);
	}
}
