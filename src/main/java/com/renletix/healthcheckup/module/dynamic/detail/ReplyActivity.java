/*
 * Shows a ReplyFragment for the reply comment whose id start() puts in the intent, and gives that
 * fragment a ReplyPresenter.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class ReplyActivity extends ClmActivity {

  @Override
  protected void initView(Bundle savedInstanceState) {
    // When the extra is missing, 0 is used.
    long replyId = getIntent().getLongExtra("KEY_REPLY_COMMENT_ID", 0);
    // After recreation the fragment manager restores the fragment under this tag, so it is reused
    // instead of being added twice. The tag must match the one passed to add.
    ReplyFragment replyFragment = (ReplyFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
    if (replyFragment == null) {
      replyFragment = ReplyFragment.newInstance(replyId);
      FragmentUtil.add(getSupportFragmentManager(),replyFragment, R.id
          .fl_container,"login_fragment");
    }
    // A new presenter is built on every initView, for a found fragment as well as a new one, and
    // this activity keeps no reference to it.
    new ReplyPresenter(replyFragment);
  }

  public static void start(Context context,long replyId){
    Intent intent = new Intent(context , ReplyActivity.class);
    intent.putExtra("KEY_REPLY_COMMENT_ID", replyId);
    context.startActivity(intent);
  }

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_no_title;
  }

  @Override
  protected boolean needTransparentStatusBar() {
    return true;
  }
}
