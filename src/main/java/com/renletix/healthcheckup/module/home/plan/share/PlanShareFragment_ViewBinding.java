/*
 * Binds PlanShareFragment's view fields to the ids in its layout and routes clicks on the share
 * button and the back arrow to onViewClick. unbind undoes all of it. Every lookup is required, so
 * a missing id fails at bind time with an exception that names the field or method.
 */
package com.renletix.healthcheckup.module.home.plan.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class PlanShareFragment_ViewBinding implements Unbinder {
  private PlanShareFragment target;

  /**
   * These two view references are kept only so unbind can remove their listeners.
   */
  private View rightTvView;

  private View titleLeftView;

  public PlanShareFragment_ViewBinding(final PlanShareFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not take two
    // screenshots or open two choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.plan_share_day_tv, "field 'mDayTv'", TextView.class);
    target.mReduceTv = Utils.findRequiredViewAsType(source, R.id.reduce_weight_tv, "field 'mReduceTv'", TextView.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.layout_share_content, "field 'mShareView'", LinearLayout.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
    target.value_title_tv = Utils.findRequiredViewAsType(source, R.id.value_title_tv, "field 'value_title_tv'", TextView.class);
    // The back arrow has no field on the fragment; it is looked up only to attach the click route.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws. Nulling the fields and listeners lets the
   * fragment's views be released. Any later use of those fields on the fragment sees null.
   */
  @Override
  public void unbind() {
    PlanShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mDayTv = null;
    target.mReduceTv = null;
    target.mShareView = null;
    target.mUnitTv = null;
    target.value_title_tv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
