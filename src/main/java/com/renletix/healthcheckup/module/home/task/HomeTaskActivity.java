/*
 * Hosts the task list screen by placing a HomeTaskFragment in the no-title layout with a
 * transparent status bar and attaching a new HomeTaskPresenter. The tagged fragment is looked up
 * first, so an instance restored after recreation is reused instead of duplicated.
 */
package com.renletix.healthcheckup.module.home.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class HomeTaskActivity extends ClmActivity {
	@Override
	protected int getContentViewLayoutId() {
		return R.layout.activity_no_title;
	}

	@Override
	protected boolean needTransparentStatusBar() {
		return true;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		HomeTaskFragment fragment = (HomeTaskFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
		if (fragment == null) {
			fragment = HomeTaskFragment.newInstance();
			FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
		}
		// A new presenter is attached to the fragment on every initView, including when the
		// fragment was restored.
		new HomeTaskPresenter(fragment);
	}

	/**
	 * Launches the screen with no extras.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context, HomeTaskActivity.class));
	}
}
