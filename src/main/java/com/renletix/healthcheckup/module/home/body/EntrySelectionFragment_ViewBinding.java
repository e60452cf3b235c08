/*
 * Wires the fragment's three buttons to onViewClick through ButterKnife. The constructor finds
 * each required view in the inflated layout and attaches a debouncing listener, and unbind
 * detaches them. The three view fields keep the views so that unbind can reach them after the
 * constructor returns.
 */
package com.renletix.healthcheckup.module.home.body;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class EntrySelectionFragment_ViewBinding implements Unbinder {
  private EntrySelectionFragment target;

  private View view2131296491;

  private View view2131296420;

  private View view2131296409;

  @UiThread
  public EntrySelectionFragment_ViewBinding(final EntrySelectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_weight, "method 'onViewClick'");
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_body, "method 'onViewClick'");
    view2131296409 = view;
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
    // A second unbind throws, because the first call clears target and this check sees the null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
