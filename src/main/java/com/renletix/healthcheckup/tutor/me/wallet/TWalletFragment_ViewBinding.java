/*
 * Connects TWalletFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's field, then routes clicks on the back icon to
 * onViewClick. unbind reverses this and may run only once; a second call throws
 * IllegalStateException.
 */
package com.renletix.healthcheckup.tutor.me.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TWalletFragment_ViewBinding implements Unbinder {
  private TWalletFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewTitleLeft;

  @UiThread
  public TWalletFragment_ViewBinding(final TWalletFragment target, View source) {
    this.target = target;

    View view;
    target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRG'", RadioGroup.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mBalanceRB = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'mBalanceRB'", RadioButton.class);
    target.mCashRB = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'mCashRB'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    viewTitleLeft = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps do not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so a repeat unbind hits the check above. The fields are then
    // cleared so the fragment stops holding the views.
    this.target = null;

    target.tabRG = null;
    target.mTitleTv = null;
    target.mBalanceRB = null;
    target.mCashRB = null;
    target.mViewPager = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
