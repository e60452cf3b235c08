/*
 * Attaches TCashFragment's layout views to its fields and sends debounced cash_btn clicks to
 * onViewClick. unbind reverses this, and it can run only once.
 */
package com.renletix.healthcheckup.tutor.me.wallet.cash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TCashFragment_ViewBinding implements Unbinder {
  private TCashFragment target;

  /**
   * Kept so unbind can remove the click listener from cash_btn.
   */
  private View view2131296508;

  public TCashFragment_ViewBinding(final TCashFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id in the layout fails here instead of leaving a null
    // field.
    target.balance_value_tv =
        Utils.findRequiredViewAsType(source, R.id.balance_value_tv, "field 'balance_value_tv'",
            TextView.class);
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
            RecyclerView.class);
    // Looked up as a plain view first so that one instance serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.cash_btn, "field 'cash_btn' and method 'onViewClick'");
    target.cash_btn = Utils.castView(view, R.id.cash_btn, "field 'cash_btn'", Button.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mPullRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'",
            SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TCashFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance_value_tv = null;
    target.mRecyclerView = null;
    target.cash_btn = null;
    target.mPullRefreshLayout = null;

    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
