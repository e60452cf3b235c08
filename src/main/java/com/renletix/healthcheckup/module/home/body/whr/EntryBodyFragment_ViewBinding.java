/*
 * Binds the fragment's views from its root layout and routes clicks on the right text, the add
 * button and the back icon to onViewClick. The constructor fills the fragment's fields and keeps
 * the clickable views, so that unbind can detach their listeners and clear every field. Each
 * binding can be unbound only once.
 */
package com.renletix.healthcheckup.module.home.body.whr;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class EntryBodyFragment_ViewBinding implements Unbinder {
  private EntryBodyFragment target;

  private View rightTvView;
  private View addBtnView;
  private View titleLeftView;

  /**
   * The findRequired lookups fail when a view id is absent from source, and the quoted field or
   * method description names what was missing in the error.
   */
  public EntryBodyFragment_ViewBinding(final EntryBodyFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // one of these views reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mAddBtn' and method 'onViewClick'");
    target.mAddBtn = Utils.castView(view, R.id.btn_add, "field 'mAddBtn'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mBtnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'mBtnOrder'", LinearLayout.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    // The back icon has no field in the fragment; only its listener is bound, so its view is held
    // here just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EntryBodyFragment target = this.target;
    // A second unbind throws instead of running again, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mRecyclerView = null;
    target.mRightTv = null;
    target.mAddBtn = null;
    target.mBtnOrder = null;
    target.mPullRefreshLayout = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous click
    // classes.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
