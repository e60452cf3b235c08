/*
 * Binds WalletFragment's view fields by id and routes clicks on the title's left icon to
 * onViewClick. unbind reverses this and may run only once.
 */
package com.renletix.healthcheckup.module.me.wallet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131296824;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRG'", RadioGroup.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mBalanceRB = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'mBalanceRB'", RadioButton.class);
    target.mCashRB = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'mCashRB'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so quick taps
    // do not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRG = null;
    target.mTitleTv = null;
    target.mBalanceRB = null;
    target.mCashRB = null;
    target.mViewPager = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
