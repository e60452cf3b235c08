/*
 * Connects the fragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's matching field and routes taps on the back and share buttons to
 * viewOnClick, which tells them apart by id. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.renletix.healthcheckup.tutor.student.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TShareNewReportFragment_ViewBinding implements Unbinder {
  private TShareNewReportFragment target;

  private View viewBtnBack;

  private View viewShareTv;

  public TShareNewReportFragment_ViewBinding(final TShareNewReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted field description, when the id is absent or
    // the view has another type, so the layout must contain each of these views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickName'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mStatuesTv = Utils.findRequiredViewAsType(source, R.id.statues_tv, "field 'mStatuesTv'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ScrollView.class);
    target.mRootBG = Utils.findRequiredViewAsType(source, R.id.root_bg, "field 'mRootBG'", LinearLayout.class);
    target.mMosaicIV = Utils.findRequiredViewAsType(source, R.id.mosaic_iv, "field 'mMosaicIV'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'viewOnClick'");
    viewBtnBack = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'viewOnClick'");
    viewShareTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TShareNewReportFragment target = this.target;
    // A second unbind finds target already null and throws, so the teardown below runs only once.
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
    target.mMosaicIV = null;

    // Removing the listeners drops the buttons' references back to the fragment, which each
    // anonymous listener holds through target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewShareTv.setOnClickListener(null);
    viewShareTv = null;
  }
}
