/*
 * Binds the views of TKetoneFragment. The constructor finds each required view in the source
 * layout, stores it in the fragment's fields and sends clicks on the back icon to onViewClick.
 * unbind reverses this by clearing those fields and the click listener, and it may run only once.
 */
package com.renletix.healthcheckup.tutor.home.ketone;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

/**
 * <p>功        能：TKetone fragment viewbinding
 */
public class TKetoneFragment_ViewBinding implements Unbinder
{
  private TKetoneFragment target;

  private View titleLeftView;

  @UiThread
  public TKetoneFragment_ViewBinding(final TKetoneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
    // The debouncing listener drops a click that comes too soon after another, so rapid repeated
    // taps do not reach onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TKetoneFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;
    target.btn_buy = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
