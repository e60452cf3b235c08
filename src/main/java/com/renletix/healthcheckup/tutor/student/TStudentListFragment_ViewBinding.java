/*
 * Looks up the student list's recycler view and refresh layout in the fragment's view and stores
 * them in its fields. unbind releases them.
 */
package com.renletix.healthcheckup.tutor.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

/**
 * Binds the fields that TStudentListFragment marks with @BindView.
 */
public class TStudentListFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Null afterwards, which makes a repeated unbind throw.
   */
  private TStudentListFragment target;

  @UiThread
  public TStudentListFragment_ViewBinding(TStudentListFragment target, View source) {
    this.target = target;

    // The list has id recycler_view and the refresh layout has id refreshLayout. A missing id or a
    // wrong view type makes the lookup fail, naming the quoted field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TStudentListFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
