/*
 * Looks up the four views by ID in the inflated layout and stores them in TTableFragment's fields;
 * unbind clears them again. findRequiredViewAsType throws when an ID is missing or names a view of
 * another type, and its description string names the field in that error. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.renletix.healthcheckup.tutor.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TTableFragment_ViewBinding implements Unbinder {
  private TTableFragment target;

  public TTableFragment_ViewBinding(TTableFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mWeightTitleTv = Utils.findRequiredViewAsType(source, R.id.weight_title, "field 'mWeightTitleTv'", TextView.class);
    target.mFatTitleTv = Utils.findRequiredViewAsType(source, R.id.fat_title, "field 'mFatTitleTv'", TextView.class);
    target.mFatRateTitleTv = Utils.findRequiredViewAsType(source, R.id.fatRate_title, "field 'mFatRateTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mWeightTitleTv = null;
    target.mFatTitleTv = null;
    target.mFatRateTitleTv = null;
  }
}
