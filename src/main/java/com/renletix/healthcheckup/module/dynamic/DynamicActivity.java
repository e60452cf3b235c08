/*
 * Hosts DynamicFragment, the screen for composing a post, and hands it a topic id, a topic name
 * and an optional shared bitmap. start puts the id and name in Intent extras. The bitmap goes
 * through the static field DynamicFragment.topicBitmap, and only a flag saying whether it is
 * present goes in the extras. initView reuses the fragment already registered under its tag, or
 * creates one from the extras, and then builds a DynamicPresenter around it. onDestroy clears the
 * static bitmap.
 */
package com.renletix.healthcheckup.module.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class DynamicActivity extends ClmActivity {
	
	public static void start(Context context, String topicName, String topicId, Bitmap topicBitmap) {
		Intent starter = new Intent(context, DynamicActivity.class);
		starter.putExtra(DynamicFragment.KEY_TOPIC_ID, topicId);
		starter.putExtra(DynamicFragment.KEY_TOPIC_NAME, topicName);
		// This must be set before startActivity, because the fragment reads topicBitmap in its own
		// initView.
		DynamicFragment.topicBitmap = topicBitmap;
		if (topicBitmap != null) {
			starter.putExtra(DynamicFragment.KEY_TOPIC_IMAGE, true);
		} else {
			starter.putExtra(DynamicFragment.KEY_TOPIC_IMAGE, false);
		}
		context.startActivity(starter);
	}
	
	@Override
	protected int getContentViewLayoutId() {
		return R.layout.activity_no_title;
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		String topicName = getIntent().getStringExtra(DynamicFragment.KEY_TOPIC_NAME);
		// After the activity is recreated, the fragment manager already holds the fragment under
		// this tag, so no second copy is added. A new presenter is still built for it on every
		// call.
		DynamicFragment fragment = (DynamicFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
		if (fragment == null) {
			fragment = DynamicFragment.newInstance(getIntent().getStringExtra(DynamicFragment.KEY_TOPIC_ID), topicName,
					getIntent().getBooleanExtra(DynamicFragment.KEY_TOPIC_IMAGE, false));
			FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
		}
		new DynamicPresenter(fragment);
	}
	
	@Override
	protected boolean needTransparentStatusBar() {
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the field stops the bitmap from outliving the screen that showed it.
		DynamicFragment.topicBitmap = null;
	}
}
