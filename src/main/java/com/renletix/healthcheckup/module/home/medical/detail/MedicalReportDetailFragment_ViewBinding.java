/*
 * Connects MedicalReportDetailFragment to its layout through ButterKnife. The constructor looks up
 * each required view by id, stores it in the fragment's fields and routes clicks on R.id.right_tv
 * and R.id.iv_title_left to onViewClick. unbind reverses this by nulling the fragment fields and
 * clearing both click listeners, and it may be called only once.
 */
package com.renletix.healthcheckup.module.home.medical.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class MedicalReportDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MedicalReportDetailFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View rightTvView;
  private View ivTitleLeftView;

  @UiThread
  public MedicalReportDetailFragment_ViewBinding(final MedicalReportDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequired calls throw if the id is missing from the layout; the quoted text names the
    // field in that error.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // handled the first, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.institution_tv = Utils.findRequiredViewAsType(source, R.id.institution_tv, "field 'institution_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    // The back arrow has no field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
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
    MedicalReportDetailFragment target = this.target;
    // A second unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mRecyclerView = null;
    target.mRightTv = null;
    target.institution_tv = null;
    target.time_tv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
