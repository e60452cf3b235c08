/*
 * Connects AccountDetailFragment to its layout. The constructor looks up the title, the contact
 * button, the icon and four detail text views by id and assigns them to the fragment. It forwards
 * clicks on right_tv and iv_title_left to onViewClick through debouncing listeners. unbind clears
 * all of these and throws if it is called again.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class AccountDetailFragment_ViewBinding implements Unbinder {
  private AccountDetailFragment target;

  private View view2131297133;

  private View view2131296824;

  public AccountDetailFragment_ViewBinding(final AccountDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // right_tv is both a field and a click target. It is found once and then cast, so the field
    // and the listener use the same View.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    // Kept so that unbind can remove the right_tv listener; view2131296824 does the same for
    // iv_title_left.
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
    target.pay_status_tv = Utils.findRequiredViewAsType(source, R.id.pay_status_tv, "field 'pay_status_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.create_time_tv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'create_time_tv'", TextView.class);
    target.pay_account_tv = Utils.findRequiredViewAsType(source, R.id.pay_account_tv, "field 'pay_account_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailFragment target = this.target;
    // target is cleared first, so any later unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
    target.mTitleTv = null;
    target.mRightTv = null;
    target.icon_iv = null;
    target.pay_status_tv = null;
    target.money_tv = null;
    target.create_time_tv = null;
    target.pay_account_tv = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
