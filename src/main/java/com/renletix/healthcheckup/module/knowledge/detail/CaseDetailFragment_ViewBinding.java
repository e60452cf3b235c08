/*
 * Wires CaseDetailFragment's annotated views and click handler to a view tree, and later releases
 * them. The constructor finds each required view in source and stores it in the fragment's fields.
 * It routes clicks on btn_more and iv_title_left to onClickView through debouncing listeners.
 * unbind undoes all of this and may run only once.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class CaseDetailFragment_ViewBinding implements Unbinder {
  private CaseDetailFragment target;

  /**
   * view2131296451 and view2131296824 keep the two clickable views so unbind can detach their
   * listeners after the fragment's fields are cleared.
   */
  private View view2131296451;

  private View view2131296824;

  @UiThread
  public CaseDetailFragment_ViewBinding(final CaseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.like_tv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like_tv'", CheckBox.class);
    // btn_more is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onClickView'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", ImageView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mLyWebView = Utils.findRequiredViewAsType(source, R.id.mLyWebView, "field 'mLyWebView'", LinearLayout.class);
    // iv_title_left has no field in the fragment; it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onClickView'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseDetailFragment target = this.target;
    // A second unbind throws instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.like_tv = null;
    target.btn_more = null;
    target.tv_title = null;
    target.mLyWebView = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
