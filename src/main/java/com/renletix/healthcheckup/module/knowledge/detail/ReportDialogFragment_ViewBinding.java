/*
 * Finds the three reason views, the close button and the activity_channel view in the given root.
 * Each gets a debouncing click listener that forwards to the dialog's onClickView. The
 * one-argument constructor uses the dialog window's decor view as the root, so the content must
 * already be set. unbind removes all five listeners and clears the references; a second call
 * throws IllegalStateException.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class ReportDialogFragment_ViewBinding implements Unbinder {
  private ReportDialogFragment target;

  /**
   * Each bound view is kept so unbind can detach its listener.
   */
  private View viewVulgarInContent;

  private View viewPoliticallySensitive;

  private View viewInfringementOfCopyright;

  private View viewCloseBtn;

  private View viewActivityChannel;

  public ReportDialogFragment_ViewBinding(ReportDialogFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportDialogFragment_ViewBinding(final ReportDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the root; the description names the
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.vulgar_in_content_tv, "method 'onClickView'");
    viewVulgarInContent = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive in quick
    // succession, so a double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.politically_sensitive_tv, "method 'onClickView'");
    viewPoliticallySensitive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.infringement_of_copyright_tv, "method 'onClickView'");
    viewInfringementOfCopyright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickView'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_channel, "method 'onClickView'");
    viewActivityChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reference it.
    viewVulgarInContent.setOnClickListener(null);
    viewVulgarInContent = null;
    viewPoliticallySensitive.setOnClickListener(null);
    viewPoliticallySensitive = null;
    viewInfringementOfCopyright.setOnClickListener(null);
    viewInfringementOfCopyright = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewActivityChannel.setOnClickListener(null);
    viewActivityChannel = null;
  }
}
