/*
 * Binds the fragment's web container, title and two button views by id and routes clicks on both
 * buttons to onViewClick, then undoes all of it on unbind. The constructor must run after the
 * fragment's layout exists, since each required lookup throws when its id is missing or has the
 * wrong type. unbind nulls the fragment's fields and removes the listeners, and a second unbind
 * throws.
 */
package com.renletix.healthcheckup.module.home.reduction.webview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class ReductionWebViewFragment_ViewBinding implements Unbinder {
  private ReductionWebViewFragment target;

  private View previousBtnView;

  private View detailBtnView;

  public ReductionWebViewFragment_ViewBinding(final ReductionWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.mLyWebView = Utils.findRequiredViewAsType(source, R.id.mLyWebView, "field 'mLyWebView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.previousBtn, "field 'mPreviousBtn' and method 'onViewClick'");
    target.mPreviousBtn = Utils.castView(view, R.id.previousBtn, "field 'mPreviousBtn'", TextView.class);
    previousBtnView = view;
    // The debouncing listener drops a click that follows too soon after another, so a double tap
    // doesn't open the detail page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailBtn, "field 'mDetailBtn' and method 'onViewClick'");
    target.mDetailBtn = Utils.castView(view, R.id.detailBtn, "field 'mDetailBtn'", TextView.class);
    detailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReductionWebViewFragment target = this.target;
    // Clearing target first makes any repeated unbind fail at once instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyWebView = null;
    target.mPreviousBtn = null;
    target.mDetailBtn = null;
    target.mTitle = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    detailBtnView.setOnClickListener(null);
    detailBtnView = null;
  }
}
