/*
 * Connects WithDrawFragment to its inflated layout. The constructor stores five plain views in
 * fragment fields. The code button and clear button are each looked up once, cast into their
 * fields, and given a click listener. Four more views, namely back, change account, withdraw all
 * and submit, get listeners only. Every listener is a debouncing listener that forwards to the
 * fragment's onViewClick, which tells the views apart by id. Each of the six clickable views is
 * kept in its own field, so unbind can detach exactly those listeners. unbind clears the target
 * first, so a second call throws. It then nulls all seven fragment fields and removes and drops
 * every listener.
 */
package com.renletix.healthcheckup.module.me.wallet.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class WithDrawFragment_ViewBinding implements Unbinder {
  private WithDrawFragment target;

  /**
   * Each field of this kind holds one clicked view so unbind can reach it again after the
   * fragment's own references are cleared.
   */
  private View view2131296693;

  private View view2131296306;

  private View view2131296824;

  private View view2131296547;

  private View view2131297511;

  private View view2131296492;

  public WithDrawFragment_ViewBinding(final WithDrawFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mQuotaEdt = Utils.findRequiredViewAsType(source, R.id.withdraw_quota_edt, "field 'mQuotaEdt'", EditText.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mVerCodeEdt = Utils.findRequiredViewAsType(source, R.id.ver_code_edt, "field 'mVerCodeEdt'", EditText.class);
    // A single required lookup serves both the field and the click handler; castView then checks
    // that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn' and method 'onViewClick'");
    target.getCodeBtn = Utils.castView(view, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The clear button is bound the same way, and castView requires it to be an ImageView.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onViewClick'");
    target.mCloseBtn = Utils.castView(view, R.id.closeBtn, "field 'mCloseBtn'", ImageView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The remaining four views exist only as click sources and are never assigned to fragment
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_btn, "method 'onViewClick'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_all_btn, "method 'onViewClick'");
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClick'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawFragment target = this.target;
    // this.target is nulled on the first call, so repeating unbind fails here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mAccountTv = null;
    target.mQuotaEdt = null;
    target.mBalanceTv = null;
    target.mVerCodeEdt = null;
    target.getCodeBtn = null;
    target.mCloseBtn = null;

    // Listeners are removed in the order the views were bound; each removal is followed by
    // dropping the stored view.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
