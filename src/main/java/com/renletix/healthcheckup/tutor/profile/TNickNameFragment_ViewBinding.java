/*
 * Wires TNickNameFragment to its views. The constructor looks up the edit text, the title and the
 * save text, assigns them to the fragment's fields, and routes clicks on the save text and the
 * back icon to onViewClick. unbind clears the fields and the listeners again.
 */
package com.renletix.healthcheckup.tutor.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TNickNameFragment_ViewBinding implements Unbinder {
  private TNickNameFragment target;

  private View rightTvClick;
  private View leftClick;

  public TNickNameFragment_ViewBinding(final TNickNameFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the view is absent or of another type, and the message
    // names the field.
    target.mNickNameEdt = Utils.findRequiredViewAsType(source, R.id.nick_name_edt, "field 'mNickNameEdt'", EditText.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'nRightTv' and method 'onViewClick'");
    target.nRightTv = Utils.castView(view, R.id.right_tv, "field 'nRightTv'", TextView.class);
    rightTvClick = view;
    // The debouncing listener drops a second click posted before the first is handled, so a quick
    // double tap on save runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TNickNameFragment target = this.target;
    // A null target marks a finished unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameEdt = null;
    target.mTitleTv = null;
    target.nRightTv = null;

    rightTvClick.setOnClickListener(null);
    rightTvClick = null;
    leftClick.setOnClickListener(null);
    leftClick = null;
  }
}
