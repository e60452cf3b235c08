/*
 * Fills the fragment's Butter Knife view fields by looking up each id in the inflated view and
 * casting it to the field's type. unbind clears every one of those fields and the reference to the
 * fragment, and it can run only once.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.support.annotation.CallSuper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TagDetailFragment_ViewBinding implements Unbinder {
  private TagDetailFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view type.
   * The quoted string names the field in that error.
   */
  public TagDetailFragment_ViewBinding(TagDetailFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", FrameLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", TextView.class);
    target.visitor_tv = Utils.findRequiredViewAsType(source, R.id.visitor_tv, "field 'visitor_tv'", TextView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagDetailFragment target = this.target;
    // A second unbind() fails here. The target is cleared before its fields so this binding keeps
    // no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.app_bar_layout = null;
    target.head_layout = null;
    target.mCollapsingToolbarLayout = null;
    target.root_layout = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.tag_tv = null;
    target.visitor_tv = null;
    target.layout_empty = null;
  }
}
