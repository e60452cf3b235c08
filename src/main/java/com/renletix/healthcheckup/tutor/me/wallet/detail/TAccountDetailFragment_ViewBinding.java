/*
 * Wires the withdrawal-detail fragment's views: the constructor looks up each required view in
 * source, stores it in the fragment's fields and routes clicks on the title's right text and back
 * icon to onViewClick; unbind reverses all of it and may run only once.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TAccountDetailFragment_ViewBinding implements Unbinder {
  private TAccountDetailFragment target;

  private View rightTvView;

  private View ivTitleLeftView;

  public TAccountDetailFragment_ViewBinding(final TAccountDetailFragment target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // One lookup serves both the mRightTv field and the click listener, and the description string
    // names both uses in the error thrown when the view is missing.
    View view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.statues_tv = Utils.findRequiredViewAsType(source, R.id.statues_tv, "field 'statues_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.apply_tv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'apply_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TAccountDetailFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.statues_tv = null;
    target.money_tv = null;
    target.num_tv = null;
    target.apply_tv = null;

    // The click views are kept only so their listeners can be detached here.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
