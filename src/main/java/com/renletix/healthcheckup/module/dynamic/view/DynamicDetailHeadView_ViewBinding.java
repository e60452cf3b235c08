/*
 * Wires a DynamicDetailHeadView to its inflated layout. The constructor looks up each bound id
 * under source, casts the view to its field's type and stores it on the target. It also attaches a
 * debouncing click listener to input_btn that calls onViewClick. ButterKnife.bind in the header's
 * constructor is what creates this binding. unbind reverses the work, nulling the fields and
 * detaching the click listener, and it can succeed only once.
 */
package com.renletix.healthcheckup.module.dynamic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.renletix.healthcheckup.R;

public class DynamicDetailHeadView_ViewBinding implements Unbinder {
  private DynamicDetailHeadView target;

  private View inputBtnView;

  @UiThread
  public DynamicDetailHeadView_ViewBinding(final DynamicDetailHeadView target, View source) {
    this.target = target;

    View view;
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    target.layout_topic = Utils.findRequiredViewAsType(source, R.id.layout_topic, "field 'layout_topic'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.iv_tutor_vip = Utils.findRequiredViewAsType(source, R.id.iv_tutor_vip, "field 'iv_tutor_vip'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.topic_tv = Utils.findRequiredViewAsType(source, R.id.topic_tv, "field 'topic_tv'", TextView.class);
    target.clock_num_tv = Utils.findRequiredViewAsType(source, R.id.clock_num_tv, "field 'clock_num_tv'", TextView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.me_icon_iv = Utils.findRequiredViewAsType(source, R.id.me_icon_iv, "field 'me_icon_iv'", ImageView.class);
    // The button is first looked up as a plain View. The same instance is then cast into the field
    // and also kept in inputBtnView, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.input_btn, "field 'input_btn' and method 'onViewClick'");
    target.input_btn = Utils.castView(view, R.id.input_btn, "field 'input_btn'", TextView.class);
    inputBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.top_icon_tv = Utils.findRequiredViewAsType(source, R.id.top_icon_tv, "field 'top_icon_tv'", ImageView.class);
    target.comment_count_tv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'comment_count_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.bottom_layout = null;
    target.me_icon_iv = null;
    target.input_btn = null;
    target.top_icon_tv = null;
    target.comment_count_tv = null;

    inputBtnView.setOnClickListener(null);
    inputBtnView = null;
  }
}
