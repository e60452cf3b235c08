/*
 * Wires the search fragment to its inflated layout by assigning seven view fields and routing
 * clicks on four buttons to onViewClick. The constructor has to run after the layout exists
 * because every lookup is required. unbind reverses all of it exactly once by clearing the fields
 * and detaching the listeners.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TutorSearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private TutorSearchFragment target;

  /**
   * The button views are kept only so that unbind can remove their click listeners.
   */
  private View viewBtnChange;

  private View viewBtnDetail;

  private View viewBtnContactTutor;

  private View viewBtnBack;

  public TutorSearchFragment_ViewBinding(final TutorSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted text names the field in that error.
    target.mReduceFatCountTv = Utils.findRequiredViewAsType(source, R.id.reduce_fat_count_tv, "field 'mReduceFatCountTv'", TextView.class);
    target.mReduceFatTitleTv = Utils.findRequiredViewAsType(source, R.id.reduce_fat_title_tv, "field 'mReduceFatTitleTv'", TextView.class);
    target.mDsrz = Utils.findRequiredViewAsType(source, R.id.dsrz_tv, "field 'mDsrz'", TextView.class);
    target.mWxrz = Utils.findRequiredViewAsType(source, R.id.wxrz_tv, "field 'mWxrz'", TextView.class);
    target.mHelpCount = Utils.findRequiredViewAsType(source, R.id.help_tv, "field 'mHelpCount'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'mNickName'", TextView.class);
    // All four buttons share onViewClick, which tells them apart by view id. The debouncing
    // listener drops a further click that arrives before the first one has been handled.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClick'");
    viewBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_tutor, "method 'onViewClick'");
    viewBtnContactTutor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onViewClick'");
    viewBtnDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TutorSearchFragment target = this.target;
    // Calling unbind a second time fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the view tree after the bindings are
    // released.
    target.mReduceFatCountTv = null;
    target.mReduceFatTitleTv = null;
    target.mDsrz = null;
    target.mWxrz = null;
    target.mHelpCount = null;
    target.mHeadIv = null;
    target.mNickName = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listener classes.
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewBtnContactTutor.setOnClickListener(null);
    viewBtnContactTutor = null;
    viewBtnDetail.setOnClickListener(null);
    viewBtnDetail = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
