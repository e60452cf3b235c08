/*
 * Binds KetoneFragment's annotated fields to views found in the given layout, and sends clicks on
 * right_tv, iv_title_left and btn_buy to onViewClick through debouncing listeners. The constructor
 * must run before the fragment touches those fields. unbind nulls the fields and removes the
 * listeners, and may run only once.
 */
package com.renletix.healthcheckup.module.home.ketone;

import android.support.annotation.CallSuper;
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

public class KetoneFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private KetoneFragment target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners.
   */
  private View view2131296410;

  private View view2131296824;

  private View view2131297133;

  @UiThread
  public KetoneFragment_ViewBinding(final KetoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the view is missing or of
    // the wrong type.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // right_tv is both a field and a click source, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    view2131297133 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClick'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KetoneFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mRecyclerView = null;
    target.mRightTv = null;
    target.mLayoutTop = null;
    target.mPullRefreshLayout = null;

    // Removing the listeners drops their references to the fragment, which the anonymous listeners
    // capture.
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
