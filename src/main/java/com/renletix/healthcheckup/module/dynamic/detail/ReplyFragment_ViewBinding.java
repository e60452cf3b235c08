/*
 * Binds ReplyFragment's views and click handlers to the inflated layout in the ButterKnife way.
 * The constructor looks up each view by id and stores the results in the fragment's fields. It
 * routes clicks on the input bar, the back icon and the send button to onViewClick through
 * debouncing listeners. unbind undoes all of this once and fails on a second call.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class ReplyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ReplyFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewInputBtn;
  private View viewIvTitleLeft;
  private View viewSendBtn;

  @UiThread
  public ReplyFragment_ViewBinding(final ReplyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout. The fragment's initView
    // dereferences these fields, so binding must come first.
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The input bar is both a field and a click source, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.input_btn, "field 'input_btn' and method 'onViewClick'");
    target.input_btn = Utils.castView(view, R.id.input_btn, "field 'input_btn'", TextView.class);
    viewInputBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The back icon and the send button are needed only for clicks, so no fragment field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onViewClick'");
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshLayout = null;
    target.tv_title = null;
    target.input_btn = null;
    target.mRecyclerView = null;

    // Listeners are cleared before the references are dropped, so the views stop calling back into
    // the fragment.
    viewInputBtn.setOnClickListener(null);
    viewInputBtn = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
  }
}
