/*
 * Binds NickNameFragment's edit text, title and right-hand text views from its layout, and routes
 * clicks on the right text and the back arrow to onViewClick. unbind clears the fields and click
 * listeners.
 */
package com.renletix.healthcheckup.module.profile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class NickNameFragment_ViewBinding implements Unbinder {
  private NickNameFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View rightTvView;

  private View titleLeftView;

  @UiThread
  public NickNameFragment_ViewBinding(final NickNameFragment target, View source) {
    this.target = target;

    View view;
    target.mNickNameEdt = Utils.findRequiredViewAsType(source, R.id.nick_name_edt, "field 'mNickNameEdt'", EditText.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // right_tv serves both as the nRightTv field and as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'nRightTv' and method 'onViewClick'");
    target.nRightTv = Utils.castView(view, R.id.right_tv, "field 'nRightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before passing
    // the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_title_left only takes a click handler and has no field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameEdt = null;
    target.mTitleTv = null;
    target.nRightTv = null;

    // Removing the listeners stops the views from keeping the fragment reachable through these
    // callbacks.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
