/*
 * Connects TutorAuthWeChatFragment's layout to its fields and clicks. The constructor loads the
 * title text, the QR code container and the right-side text into the fragment's fields. The
 * container, the right text, the back icon and the upload button each get a debouncing listener
 * that passes the view to onViewClick. The container and the right text are both fields and click
 * targets, so one lookup is cast for the field and reused for the listener. unbind nulls the
 * fields, detaches the four listeners and may run only once.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TutorAuthWeChatFragment_ViewBinding implements Unbinder {
  private TutorAuthWeChatFragment target;

  private View view7f0900b0;

  private View view7f0900b1;

  private View view7f0900b9;

  private View view7f0900bd;

  public TutorAuthWeChatFragment_ViewBinding(final TutorAuthWeChatFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The lookup fails if the id is not in the layout, and castView then checks that the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_qrcode, "field 'mQrCode' and method 'onViewClick'");
    target.mQrCode = Utils.castView(view, R.id.btn_qrcode, "field 'mQrCode'", LinearLayout.class);
    // Kept so that unbind can remove this listener later.
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClick'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TutorAuthWeChatFragment target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mQrCode = null;
    target.mRightTv = null;

    // Removing the listeners leaves the views with no callbacks into the fragment.
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
