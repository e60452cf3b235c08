/*
 * Connects TutorAuthFragment's layout to its fields and click handling. The constructor looks up
 * three text views into the fragment's fields. It gives the back icon, the tutor button and the
 * WeChat button each a debouncing listener that passes the clicked view to onViewClick, which
 * tells them apart by id. unbind undoes all of this and may run only once.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TutorAuthFragment_ViewBinding implements Unbinder {
  private TutorAuthFragment target;

  /**
   * Each clicked view is kept in a field so that unbind can later remove its listener.
   */
  private View view7f0900b2;

  private View view7f0900b9;

  private View view7f0900bc;

  public TutorAuthFragment_ViewBinding(final TutorAuthFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view, so each result is copied into a field before
    // the next lookup overwrites it.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTipTutor = Utils.findRequiredViewAsType(source, R.id.tip_tutor, "field 'mTipTutor'", TextView.class);
    target.mTipWeChat = Utils.findRequiredViewAsType(source, R.id.tip_wechat, "field 'mTipWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tutor, "method 'onViewClick'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClick'");
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TutorAuthFragment target = this.target;
    // A second unbind throws here rather than touching views whose references were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.mTitleTv = null;
    target.mTipTutor = null;
    target.mTipWeChat = null;

    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
