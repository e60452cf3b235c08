/*
 * Binds the four views the history fragment uses: the list, the weight and fat summary texts, and
 * the refresh layout. Each lookup throws if the id is missing from source or has the wrong type.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TStudentHistoryFragment_ViewBinding implements Unbinder {
  private TStudentHistoryFragment target;

  public TStudentHistoryFragment_ViewBinding(TStudentHistoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    target.fat_tv = Utils.findRequiredViewAsType(source, R.id.fat_tv, "field 'fat_tv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TStudentHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above. Only the fragment's
    // fields are nulled, since no listeners were set.
    this.target = null;

    target.mRecyclerView = null;
    target.weight_tv = null;
    target.fat_tv = null;
    target.mRefreshLayout = null;
  }
}
