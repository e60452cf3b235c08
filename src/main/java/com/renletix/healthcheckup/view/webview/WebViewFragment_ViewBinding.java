/*
 * Connects the fragment's layout views to its fields and routes clicks on the previous and close
 * buttons to onViewClick. It uses debouncing listeners, which ignore rapid repeat clicks. unbind
 * clears those fields and detaches both listeners, and it can run only once: a second call throws
 * IllegalStateException.
 */
package com.renletix.healthcheckup.view.webview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View previousBtnView;
  private View closeBtnView;

  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.mLyWebView = Utils.findRequiredViewAsType(source, R.id.mLyWebView, "field 'mLyWebView'", LinearLayout.class);
    // The previous button is both stored in a field and wired to onViewClick, so the lookup
    // message names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.previousBtn, "field 'mPreviousBtn' and method 'onViewClick'");
    target.mPreviousBtn = Utils.castView(view, R.id.previousBtn, "field 'mPreviousBtn'", TextView.class);
    previousBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // The close button gets only a listener and no field; closeBtnView is kept so unbind can
    // detach that listener.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onViewClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyWebView = null;
    target.mPreviousBtn = null;
    target.mTitle = null;

    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
