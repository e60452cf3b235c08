/*
 * Connects InvitationFragment to its layout: the constructor stores the title, QR image and
 * success-count views in the fragment and routes clicks on the back icon, the two share buttons
 * and the details button to onViewClick. unbind clears the fields and listeners and may run only
 * once per binding.
 */
package com.renletix.healthcheckup.module.me.invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  /**
   * Each of these four fields keeps one clicked view so that unbind can detach its listener.
   */
  private View view2131296824;

  private View view2131296490;

  private View view2131296419;

  private View view2131296918;

  public InvitationFragment_ViewBinding(final InvitationFragment target, View source) {
    this.target = target;

    View view;
    // A view id missing from the layout makes binding fail at once, with a message naming the
    // field that needed it.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'mQrCodeIv'", ImageView.class);
    target.invitation_success_tv = Utils.findRequiredViewAsType(source, R.id.invitation_success_tv, "field 'invitation_success_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    // All four listeners debounce clicks, so rapid repeat taps on a share button do not start
    // several shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_circle, "method 'onViewClick'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_detail_btn, "method 'onViewClick'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationFragment target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mQrCodeIv = null;
    target.invitation_success_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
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
