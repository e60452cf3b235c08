/*
 * Connects ChangePhotoDialogFragment's four click targets to its onClickView and disconnects them
 * again. The one-argument constructor searches the dialog window's decor view, and the
 * two-argument one searches any given root. It stores each view it finds in a field and gives it a
 * debouncing listener that forwards to onClickView. unbind clears those listeners and fields and
 * throws if called twice.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class ChangePhotoDialogFragment_ViewBinding implements Unbinder {
  private ChangePhotoDialogFragment target;

  /**
   * These four fields hold the take_photo_tv, album_tv, cancel_tv and activity_channel views in
   * that order, kept only so unbind can detach their listeners.
   */
  private View view2131297307;

  private View view2131296348;

  private View view2131296505;

  private View view2131296330;

  @UiThread
  public ChangePhotoDialogFragment_ViewBinding(ChangePhotoDialogFragment target) {
    // The decor view must already contain the inflated layout, or the first lookup of a missing id
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhotoDialogFragment_ViewBinding(final ChangePhotoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if its id is not under source, so the layout must hold all four
    // targets.
    view = Utils.findRequiredView(source, R.id.take_photo_tv, "method 'onClickView'");
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_tv, "method 'onClickView'");
    view2131296348 = view;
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
    ChangePhotoDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
