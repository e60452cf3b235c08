/*
 * Connects the student-add list fragment to its layout. The constructor finds each required view
 * in the source view, casts it and stores it in the fragment's fields. It also routes taps on the
 * title's left icon through a debouncing listener to onViewClick. unbind may run only once; it
 * clears those fields and removes the listener.
 */
package com.renletix.healthcheckup.tutor.student.addlist;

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

public class TStudentAddListFragment_ViewBinding implements Unbinder {
  private TStudentAddListFragment target;

  private View view2131296824;

  @UiThread
  public TStudentAddListFragment_ViewBinding(final TStudentAddListFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    // The clicked view is kept so that unbind can detach the listener from the same view.
    view2131296824 = view;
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
    TStudentAddListFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
