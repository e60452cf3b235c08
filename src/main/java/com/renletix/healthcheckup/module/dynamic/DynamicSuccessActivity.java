/*
 * Full-screen host for DynamicSuccessFragment. start packs a NewsFeedBean into the intent, and
 * initView reads it back, adds the fragment to fl_container under the tag "login_fragment" or
 * reuses the one already there after recreation, and attaches a DynamicSuccessPresenter to it.
 * Pressing back opens the detail screen for the same feed item.
 */
package com.renletix.healthcheckup.module.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedBean;
import com.renletix.healthcheckup.module.dynamic.detail.DynamicDetailActivity;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class DynamicSuccessActivity extends ClmActivity {

	NewsFeedBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature only takes effect before a content view is set, so both window
		// changes come ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.activity_no_title;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		bean = (NewsFeedBean) getIntent().getSerializableExtra(DynamicSuccessFragment.KEY_NEWS_FEED_BEAN);

		// Looking up by tag first keeps a restored fragment from being added twice; a new
		// presenter is still made for whichever fragment is used.
		DynamicSuccessFragment fragment = (DynamicSuccessFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
		if (fragment == null) {
			fragment = DynamicSuccessFragment.newInstance(bean);
			FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
		}
		new DynamicSuccessPresenter(fragment);
	}

	public static void start(Context context, NewsFeedBean bean) {
		Intent intent = new Intent(context, DynamicSuccessActivity.class);
		// Uses the same key that the fragment reads its arguments with.
		intent.putExtra(DynamicSuccessFragment.KEY_NEWS_FEED_BEAN, bean);
		context.startActivity(intent);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onBackPressed() {
		DynamicDetailActivity.start(this, bean.getNewsFeedId());
		super.onBackPressed();
	}

	@Override
	protected boolean needTransparentStatusBar() {
		return true;
	}
}
