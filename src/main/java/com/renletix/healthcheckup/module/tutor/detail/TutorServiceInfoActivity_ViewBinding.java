/*
 * Binds the service info activity's title TextView and routes clicks on the back icon and the ask
 * button to onViewClick through debouncing listeners. unbind clears the field and both listeners
 * and may run only once.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TutorServiceInfoActivity_ViewBinding implements Unbinder {
  private TutorServiceInfoActivity target;

  private View viewIvTitleLeft;

  private View viewAskBtn;

  /**
   * For an activity, the window's decor view is the root in which all the views are looked up.
   */
  public TutorServiceInfoActivity_ViewBinding(TutorServiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TutorServiceInfoActivity_ViewBinding(final TutorServiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_btn, "method 'onViewClick'");
    viewAskBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TutorServiceInfoActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // Detaching the listeners removes the views' references to the activity.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewAskBtn.setOnClickListener(null);
    viewAskBtn = null;
  }
}
