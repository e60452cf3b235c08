/*
 * Assigns DynamicCommentViewHolder's view fields from a row layout and clears them again on
 * unbind. The ButterKnife.bind call in the holder's constructor creates it. Construction must find
 * every listed id, and unbind may run only once.
 */
package com.renletix.healthcheckup.module.dynamic.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class DynamicCommentViewHolder_ViewBinding implements Unbinder {
  private DynamicCommentViewHolder target;

  @UiThread
  public DynamicCommentViewHolder_ViewBinding(DynamicCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view there has another type,
    // construction fails at once instead of leaving a null field to fail later in setData.
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.reply_layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", LinearLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.iv_tutor_vip = Utils.findRequiredViewAsType(source, R.id.iv_tutor_vip, "field 'iv_tutor_vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_iv = null;
    target.nickname_tv = null;
    target.date_tv = null;
    target.content_tv = null;
    target.reply_layout = null;
    target.root_layout = null;
    target.iv_tutor_vip = null;
  }
}
