/*
 * Finds the two label TextViews and the list in the comparison fragment's view and assigns them to
 * its fields. unbind sets all three back to null.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

/**
 * Binds the fields that TStudentComparisonFragment marks with @BindView.
 */
public class TStudentComparisonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Its null value marks the bindings as released.
   */
  private TStudentComparisonFragment target;

  @UiThread
  public TStudentComparisonFragment_ViewBinding(TStudentComparisonFragment target, View source) {
    this.target = target;

    // The labels have ids before_tv and current_tv, and the list has id rv_list. Each lookup fails
    // when the id is absent or the view has another type.
    target.before_tv = Utils.findRequiredViewAsType(source, R.id.before_tv, "field 'before_tv'", TextView.class);
    target.current_tv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'current_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TStudentComparisonFragment target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.before_tv = null;
    target.current_tv = null;
    target.mRecyclerView = null;
  }
}
