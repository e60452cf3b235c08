/*
 * Connects HomeItemListViewHolder's view fields to the views in its item layout and later releases
 * them. The constructor looks up each id under the source view and casts the view to the field's
 * type. A view that is missing or of another type raises an error that quotes the field name.
 * unbind clears the same fields and may run only once per binding.
 */
package com.renletix.healthcheckup.module.home.itemViews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.RoundRectImageView;

public class HomeItemListViewHolder_ViewBinding implements Unbinder {
  private HomeItemListViewHolder target;

  public HomeItemListViewHolder_ViewBinding(HomeItemListViewHolder target, View source) {
    // The holder is kept so that unbind can reach the same fields later.
    this.target = target;

    // Utils.findRequiredViewAsType throws instead of returning null, so every field is non-null
    // once this constructor finishes.
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    target.layout_topic = Utils.findRequiredViewAsType(source, R.id.layout_topic, "field 'layout_topic'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundRectImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.iv_tutor_vip = Utils.findRequiredViewAsType(source, R.id.iv_tutor_vip, "field 'iv_tutor_vip'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.topic_tv = Utils.findRequiredViewAsType(source, R.id.topic_tv, "field 'topic_tv'", TextView.class);
    target.clock_num_tv = Utils.findRequiredViewAsType(source, R.id.clock_num_tv, "field 'clock_num_tv'", TextView.class);
    target.like_tv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like_tv'", TextView.class);
    target.comment_tv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'comment_tv'", TextView.class);
    target.more_btn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'more_btn'", TextView.class);
    target.top_icon_tv = Utils.findRequiredViewAsType(source, R.id.top_icon_tv, "field 'top_icon_tv'", ImageView.class);
    target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeItemListViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException, so unbinding twice
    // is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the holder before resetting the holder's fields
    // below.
    this.target = null;

    // Each field assigned in the constructor is reset to null, so the holder no longer references
    // the layout's views.
    target.expandableTextView = null;
    target.layout_topic = null;
    target.icon = null;
    target.title_tv = null;
    target.name_tv = null;
    target.date_tv = null;
    target.iv_tutor_vip = null;
    target.mRecyclerView = null;
    target.topic_tv = null;
    target.clock_num_tv = null;
    target.like_tv = null;
    target.comment_tv = null;
    target.more_btn = null;
    target.top_icon_tv = null;
    target.expandable_text = null;
  }
}
