/*
 * Attaches views from a fragment's root view to that fragment's fields and sends clicks on four
 * views to its onViewClick, then undoes both in unbind. The constructor must run once the layout
 * has been inflated, because every lookup is required and fails if its id is absent. The four View
 * fields let unbind detach exactly the listeners the constructor set, and unbind clears the target
 * so it can run only once.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class DynamicDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the fragment's fields; set to null by unbind, which marks the bindings
   * as cleared.
   */
  private DynamicDetailFragment target;

  /**
   * Each of these View fields holds one clickable view from the constructor until unbind, so its
   * listener can be removed later.
   */
  private View view2131296659;

  private View view2131297233;

  private View view2131296824;

  private View view2131296451;

  public DynamicDetailFragment_ViewBinding(final DynamicDetailFragment target, View source) {
    this.target = target;

    View view;
        // A required lookup throws if the id is missing or the view is of another type, and the
        // quoted text names the field in that error.
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
        target.feed_like_btn = Utils.findRequiredViewAsType(source, R.id.feed_like_btn, "field 'feed_like_btn'", CheckBox.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The view is looked up once and serves both the field and the click listener, so the
        // error text names both.
        view = Utils.findRequiredView(source, R.id.feed_comment_btn, "field 'feed_comment_btn' and method 'onViewClick'");
        target.feed_comment_btn = Utils.castView(view, R.id.feed_comment_btn, "field 'feed_comment_btn'", TextView.class);
        view2131296659 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been re-enabled, so a quick double tap calls onViewClick once. All four listeners share
        // that method, so it must tell the views apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.share_tv, "field 'forward_btn' and method 'onViewClick'");
        target.forward_btn = Utils.castView(view, R.id.share_tv, "field 'forward_btn'", TextView.class);
        view2131297233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The title-left and more buttons get only a listener; no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClick'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailFragment target = this.target;
    // A second call fails here instead of calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        // Clearing the fields lets the old views be released while the fragment object itself
        // lives on.
        target.mPullRefreshLayout = null;
        target.feed_like_btn = null;
        target.tv_title = null;
        target.feed_comment_btn = null;
        target.forward_btn = null;
        target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the fragment reachable.
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
