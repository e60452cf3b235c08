/*
 * Connects FatSchemeEmptyFragment to its layout. The constructor finds the title text view and the
 * two clickable views in the source view and routes their clicks to onViewClick. unbind undoes all
 * of this.
 */
package com.renletix.healthcheckup.tutor.fatscheme;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class FatSchemeEmptyFragment_ViewBinding implements Unbinder {
  private FatSchemeEmptyFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131231176;

  private View view2131230818;

  public FatSchemeEmptyFragment_ViewBinding(final FatSchemeEmptyFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if no view has that id, naming the field or method in the
    // message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_alert_btn, "method 'onViewClick'");
    view2131231176 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FatSchemeEmptyFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
