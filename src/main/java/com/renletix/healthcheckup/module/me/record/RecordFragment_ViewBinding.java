/*
 * Wires RecordFragment to its layout and reverses each step in unbind. The constructor fills the
 * eight view fields, then attaches click listeners to the com_btn and backBtn views, both
 * forwarding to onViewClick. Every lookup is required, so a missing id fails at bind time.
 */
package com.renletix.healthcheckup.module.me.record;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  private View view2131296553;

  private View view2131296368;

  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    target.mNickTv = Utils.findRequiredViewAsType(source, R.id.me_nick, "field 'mNickTv'", TextView.class);
    target.mBodyTv = Utils.findRequiredViewAsType(source, R.id.body_tv, "field 'mBodyTv'", TextView.class);
    target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'mHeightTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    // com_btn serves both as the mComBtn field and as a click source, so one lookup is cast to
    // Button and the same view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.com_btn, "field 'mComBtn' and method 'onViewClick'");
    target.mComBtn = Utils.castView(view, R.id.com_btn, "field 'mComBtn'", Button.class);
    view2131296553 = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another, so a
    // quick double tap does not start the report screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.me_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickTv = null;
    target.mBodyTv = null;
    target.mHeightTv = null;
    target.mWeightTv = null;
    target.mAgeTv = null;
    target.mComBtn = null;
    target.mHeadIv = null;
    target.mUnitTv = null;

    // Removing the listeners drops their references to the fragment.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
