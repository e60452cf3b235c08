/*
 * Hosts the withdrawal screen. start packs the available balance and account into the launch
 * intent. initView reuses the fragment already registered under the tag "login_fragment", or
 * builds one from those extras and adds it to fl_container. A new WithDrawPresenter is then built
 * around that fragment on every initView. Its constructor subscribes to the account-change event.
 */
package com.renletix.healthcheckup.module.me.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class WithDrawActivity extends ClmActivity {
  /**
   * The extras use the fragment's own key constants, so newInstance can read them back under the
   * same names.
   */
  public static void start(Context context, double totalMoney, String account) {
    Intent intent = new Intent(context, WithDrawActivity.class);
    intent.putExtra(WithDrawFragment.KEY_TOTAL_MONEY, totalMoney);
    intent.putExtra(WithDrawFragment.KEY_ACCOUNT, account);
    context.startActivity(intent);
  }

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_no_title;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Looking up by tag keeps a fragment restored by the fragment manager, so a recreated activity
    // does not stack a second copy.
    WithDrawFragment withDrawFragment = (WithDrawFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
    if (withDrawFragment == null) {
        // A missing balance extra falls back to 0, which would make any typed amount get clamped
        // to zero by the fragment's watcher.
        withDrawFragment = WithDrawFragment.newInstance(
            getIntent().getDoubleExtra(WithDrawFragment.KEY_TOTAL_MONEY, 0),
            getIntent().getStringExtra(WithDrawFragment.KEY_ACCOUNT)
        );
        FragmentUtil.add(getSupportFragmentManager(), withDrawFragment,
            R.id.fl_container, "login_fragment");
    }
    // 创建 presenter
    new WithDrawPresenter(withDrawFragment);
  }

  @Override
  protected boolean needTransparentStatusBar() {
    return true;
  }
}
