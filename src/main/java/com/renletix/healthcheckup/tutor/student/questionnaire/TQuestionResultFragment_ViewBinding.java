/*
 * Binds the questionnaire-result fragment's views: the constructor assigns the title, right-hand
 * text, recycler view and reset button to the fragment's fields, and routes clicks on the
 * right-hand text and the back icon to onViewClick. unbind clears those fields and listeners and
 * may run only once.
 */
package com.renletix.healthcheckup.tutor.student.questionnaire;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TQuestionResultFragment_ViewBinding implements Unbinder {
  private TQuestionResultFragment target;

  /**
   * Both click targets are kept so unbind can detach their listeners.
   */
  private View viewRightTv;

  private View viewIvTitleLeft;

  @UiThread
  public TQuestionResultFragment_ViewBinding(final TQuestionResultFragment target,
      View source) {
    this.target = target;

    View view;
    // The right-hand text is found once and serves as both a field and a click target; castView
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    viewRightTv = view;
    // The debouncing listener drops a click that closely follows another, so a double tap does not
    // run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rest_btn = Utils.findRequiredViewAsType(source, R.id.rest_btn, "field 'rest_btn'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TQuestionResultFragment target = this.target;
    // Calling unbind again throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightTv = null;
    target.tv_title = null;
    target.mRecyclerView = null;
    target.rest_btn = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
