/*
 * Wires TutorAuthCertFragment to its layout. It finds each required view by id, fills the
 * fragment's fields, and routes clicks on the two image slots, the back arrow and the upload
 * button to onViewClick through debouncing listeners. unbind() reverses all of this and may run
 * only once.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TutorAuthCertFragment_ViewBinding implements Unbinder {
  private TutorAuthCertFragment target;

  private View btnIdView;
  private View btnCertView;
  private View ivTitleLeftView;
  private View btnUploadView;

  public TutorAuthCertFragment_ViewBinding(final TutorAuthCertFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The ID slot layout is also its click target, so btn_id fills mIdLayout and is the id that
    // onViewClick switches on. btn_cert works the same way.
    view = Utils.findRequiredView(source, R.id.btn_id, "field 'mIdLayout' and method 'onViewClick'");
    target.mIdLayout = Utils.castView(view, R.id.btn_id, "field 'mIdLayout'", LinearLayout.class);
    btnIdView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the chooser
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cert, "field 'mCertLayout' and method 'onViewClick'");
    target.mCertLayout = Utils.castView(view, R.id.btn_cert, "field 'mCertLayout'", LinearLayout.class);
    btnCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back arrow and upload button are click targets only, so no fragment field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClick'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TutorAuthCertFragment target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mIdLayout = null;
    target.mCertLayout = null;

    // Removing the listeners means the views no longer hold references back to the fragment.
    btnIdView.setOnClickListener(null);
    btnIdView = null;
    btnCertView.setOnClickListener(null);
    btnCertView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
