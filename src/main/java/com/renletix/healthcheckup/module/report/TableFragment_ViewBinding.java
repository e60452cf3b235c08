/*
 * Binds TableFragment's list and its two summary text views from the inflated layout by ID, each
 * required and cast to its type. unbind clears them and may run only once.
 */
package com.renletix.healthcheckup.module.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TableFragment_ViewBinding implements Unbinder {
  private TableFragment target;

  public TableFragment_ViewBinding(TableFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    target.fat_tv = Utils.findRequiredViewAsType(source, R.id.fat_tv, "field 'fat_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TableFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.weight_tv = null;
    target.fat_tv = null;
  }
}
