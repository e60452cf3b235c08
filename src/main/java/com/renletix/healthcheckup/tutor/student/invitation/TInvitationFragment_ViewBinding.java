/*
 * Connects the fragment to its layout. The constructor stores three views in the fragment's
 * fields, then wires four clickable views to onViewClick through debouncing listeners and keeps
 * each view in a field. unbind undoes this once: it clears the fragment's fields and removes each
 * listener, and a second call throws.
 */
package com.renletix.healthcheckup.tutor.student.invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TInvitationFragment_ViewBinding implements Unbinder {
  private TInvitationFragment target;

  private View view2131296824;

  private View view2131296490;

  private View view2131296419;

  private View view2131296918;

  public TInvitationFragment_ViewBinding(final TInvitationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // quoted text names the field or method in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'mQrCodeIv'", ImageView.class);
    target.invitation_success_tv = Utils.findRequiredViewAsType(source, R.id.invitation_success_tv, "field 'invitation_success_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // starts only one share or load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_circle, "method 'onViewClick'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_detail_btn, "method 'onViewClick'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TInvitationFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mQrCodeIv = null;
    target.invitation_success_tv = null;

    // Removing the listeners lets the views drop their references to the fragment.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
