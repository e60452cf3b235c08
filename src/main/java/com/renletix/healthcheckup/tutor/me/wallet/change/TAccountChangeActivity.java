/*
 * Hosts TAccountChangeFragment in a layout without a title bar and builds its presenter. start
 * opens the screen from any context.
 */
package com.renletix.healthcheckup.tutor.me.wallet.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 修改支付宝账户
 */

public class TAccountChangeActivity extends ClmActivity {
  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_no_title;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Looking the fragment up by tag first keeps a restored instance from being added a second
    // time after the activity is recreated.
    TAccountChangeFragment fragment = (TAccountChangeFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
    if (fragment == null) {
        fragment = TAccountChangeFragment.newInstance();
        FragmentUtil.add(getSupportFragmentManager(), fragment,
            R.id.fl_container, "login_fragment");
    }
    // A presenter is built around whichever fragment instance is current, whether it was found or
    // newly created.
    TAccountChangePresenter presenter = new TAccountChangePresenter(fragment);
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, TAccountChangeActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected boolean needTransparentStatusBar() {
    return true;
  }
}
