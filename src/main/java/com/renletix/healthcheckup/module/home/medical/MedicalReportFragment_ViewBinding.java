/*
 * Binds the medical report fragment to its layout. The constructor fetches each required view into
 * the fragment's fields. It sends clicks on the add label, the back icon and the order button to
 * onViewClick. It keeps references to those three clickable views so unbind can remove their
 * listeners before clearing everything it set.
 */
package com.renletix.healthcheckup.module.home.medical;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class MedicalReportFragment_ViewBinding implements Unbinder {
  private MedicalReportFragment target;

  private View rightTvView;

  private View ivTitleLeftView;

  private View btnOrderView;

  public MedicalReportFragment_ViewBinding(final MedicalReportFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // right_tv serves as both field and click target, so the found view is cast once and also
    // given a listener. DebouncingOnClickListener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The pull-refresh field is bound to the swipeRefreshLayout id as a SmartRefreshLayout.
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onViewClick'");
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalReportFragment target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mRecyclerView = null;
    target.mRightTv = null;
    target.mPullRefreshLayout = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
