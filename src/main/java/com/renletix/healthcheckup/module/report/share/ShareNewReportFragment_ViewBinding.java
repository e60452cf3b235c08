/*
 * Connects ShareNewReportFragment's annotated fields and its click handler to views in the
 * inflated layout. The constructor looks up each required view by id, stores it in the fragment,
 * and routes clicks on btn_back and share_tv to viewOnClick. unbind clears all of this and may run
 * only once.
 */
package com.renletix.healthcheckup.module.report.share;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class ShareNewReportFragment_ViewBinding implements Unbinder {
  private ShareNewReportFragment target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131296408;

  /**
   * Keeps the share_tv view so unbind can remove its click listener.
   */
  private View view2131297233;

  @UiThread
  public ShareNewReportFragment_ViewBinding(final ShareNewReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view has another type, so a layout change fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickName'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mStatuesTv = Utils.findRequiredViewAsType(source, R.id.statues_tv, "field 'mStatuesTv'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ScrollView.class);
    target.mRootBG = Utils.findRequiredViewAsType(source, R.id.root_bg, "field 'mRootBG'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'viewOnClick'");
    view2131296408 = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's post has run,
    // so a quick double tap does not call viewOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'viewOnClick'");
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareNewReportFragment target = this.target;
    // target is cleared just below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIcon = null;
    target.mNickName = null;
    target.mDateTv = null;
    target.mScoreTv = null;
    target.mStatuesTv = null;
    target.mRootView = null;
    target.mRootBG = null;

    // Removing the listeners stops the views from holding the fragment through the click
    // callbacks.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
