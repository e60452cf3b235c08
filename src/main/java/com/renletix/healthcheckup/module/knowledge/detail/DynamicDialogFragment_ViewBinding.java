/*
 * Connects DynamicDialogFragment's reply, delete, cancel and activity_channel targets to its
 * onClickView and disconnects them again. The one-argument constructor searches the window's decor
 * view, and the other searches any root passed in. It keeps each found view and attaches a
 * debouncing listener that forwards the click. unbind removes those listeners and refuses a second
 * call.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class DynamicDialogFragment_ViewBinding implements Unbinder {
  private DynamicDialogFragment target;

  /**
   * Hold the reply_tv, delete_tv, cancel_tv and activity_channel views respectively, so unbind can
   * remove their listeners.
   */
  private View view2131297121;

  private View view2131296596;

  private View view2131296505;

  private View view2131296330;

  @UiThread
  public DynamicDialogFragment_ViewBinding(DynamicDialogFragment target) {
    // The decor view must already hold the inflated menu layout, or the first missing id fails the
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDialogFragment_ViewBinding(final DynamicDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent from source, so the layout must contain all
    // four targets.
    view = Utils.findRequiredView(source, R.id.reply_tv, "method 'onClickView'");
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onClickView'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClickView'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_channel, "method 'onClickView'");
    view2131296330 = view;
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
    DynamicDialogFragment target = this.target;
    // Throws on a second unbind instead of dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
