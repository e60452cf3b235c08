/*
 * Connects TutorRecommendCaseFragment to its inflated layout. The constructor looks up each
 * required view by id, fills the fragment's view fields and routes clicks on seven views to the
 * fragment's onViewClick. The views that carry a click listener are kept in this object so that
 * unbind can detach those listeners and drop every reference; after that, the fragment's view
 * fields are null.
 */
package com.renletix.healthcheckup.module.tutor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TutorRecommendCaseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks this binding as already released.
   */
  private TutorRecommendCaseFragment target;

  /**
   * These views are held only so their click listeners can be removed in unbind; btn_add,
   * help_btn, float_close_btn and float_msg_btn have no matching field in the fragment.
   */
  private View viewRightTv;

  private View viewServiceIv;

  private View viewFloatWeltBtn;

  private View viewBtnAdd;

  private View viewHelpBtn;

  private View viewFloatCloseBtn;

  private View viewFloatMsgBtn;

  public TutorRecommendCaseFragment_ViewBinding(final TutorRecommendCaseFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks that id, so
    // the layout and the fragment fields must stay in step.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found once, cast to the field type, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    viewRightTv = view;
    // The debouncing listener passes the clicked view to onViewClick, which switches on its id;
    // clicks arriving in quick succession after one are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_iv, "field 'service_iv' and method 'onViewClick'");
    target.service_iv = Utils.castView(view, R.id.service_iv, "field 'service_iv'", ImageView.class);
    viewServiceIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.layout_head_container = Utils.findRequiredViewAsType(source, R.id.layout_head_container, "field 'layout_head_container'", FrameLayout.class);
    target.float_layout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'float_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.float_welt_btn, "field 'float_welt_btn' and method 'onViewClick'");
    target.float_welt_btn = Utils.castView(view, R.id.float_welt_btn, "field 'float_welt_btn'", ImageView.class);
    viewFloatWeltBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Click-only views are not assigned to the fragment, which is why the description string names
    // only the method.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClick'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_btn, "method 'onViewClick'");
    viewHelpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_close_btn, "method 'onViewClick'");
    viewFloatCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_msg_btn, "method 'onViewClick'");
    viewFloatMsgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TutorRecommendCaseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment must not touch these views.
    target.root_layout = null;
    target.mRecyclerView = null;
    target.right_tv = null;
    target.service_iv = null;
    target.tv_title = null;
    target.mPullRefreshLayout = null;
    target.layout_empty = null;
    target.layout_head_container = null;
    target.float_layout = null;
    target.float_welt_btn = null;

    // Detaching the listeners stops late clicks from calling into a fragment whose views are gone.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewServiceIv.setOnClickListener(null);
    viewServiceIv = null;
    viewFloatWeltBtn.setOnClickListener(null);
    viewFloatWeltBtn = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewHelpBtn.setOnClickListener(null);
    viewHelpBtn = null;
    viewFloatCloseBtn.setOnClickListener(null);
    viewFloatCloseBtn = null;
    viewFloatMsgBtn.setOnClickListener(null);
    viewFloatMsgBtn = null;
  }
}
