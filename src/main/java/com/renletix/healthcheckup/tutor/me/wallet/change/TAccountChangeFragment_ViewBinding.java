/*
 * Attaches TAccountChangeFragment's title and input views to its fields. Debounced clicks on the
 * confirm button and on the title's left icon go to onViewClick, which tells them apart by id.
 */
package com.renletix.healthcheckup.tutor.me.wallet.change;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TAccountChangeFragment_ViewBinding implements Unbinder {
  private TAccountChangeFragment target;

  /**
   * The two click targets are kept so unbind can detach their listeners.
   */
  private View view2131296480;

  private View view2131296824;

  public TAccountChangeFragment_ViewBinding(final TAccountChangeFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv =
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // Both inputs are bound as TextView, which covers the fragment's getText reads.
    target.account_name_edt =
        Utils.findRequiredViewAsType(source, R.id.account_name_edt, "field 'account_name_edt'",
            TextView.class);
    target.account_edt =
        Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'account_edt'",
            TextView.class);
    // Only the click is bound for these two views, since the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TAccountChangeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.account_name_edt = null;
    target.account_edt = null;

    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
