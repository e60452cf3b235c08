/*
 * Connects a DynamicSuccessFragment to its layout: the constructor fills the fragment's eight view
 * fields by id and sends clicks on the close button and the two share buttons to the fragment's
 * onViewClick, while unbind clears those fields and listeners. The three clickable views are held
 * here because they have no fragment field and unbind must still reach them. Binding happens on
 * the main thread; unbinding twice throws IllegalStateException.
 */
package com.renletix.healthcheckup.module.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class DynamicSuccessFragment_ViewBinding implements Unbinder {
	private DynamicSuccessFragment target;

	private View closeBtnView;
	private View shareFriendView;
	private View shareWechatView;

	@UiThread
	public DynamicSuccessFragment_ViewBinding(final DynamicSuccessFragment target, View source) {
		this.target = target;

		target.success_tip_tv = Utils.findRequiredViewAsType(source, R.id.success_tip_tv, "field 'success_tip_tv'", TextView.class);
		target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
		target.topic_tv = Utils.findRequiredViewAsType(source, R.id.topic_tv, "field 'topic_tv'", TextView.class);
		target.author_tv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'author_tv'", TextView.class);
		// Bound as a TextView to match the fragment's field; findRequiredViewAsType throws if the
		// view is missing or of another type.
		target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
		target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'mBgLayout'", LinearLayout.class);
		target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClick'");
		closeBtnView = view;
		// Each listener suppresses rapid repeat clicks and forwards to the single handler, which
		// switches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_share_friend, "method 'onViewClick'");
		shareFriendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_share_wechat, "method 'onViewClick'");
		shareWechatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DynamicSuccessFragment target = this.target;
		// this.target doubles as the bound flag: null means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.success_tip_tv = null;
		target.icon_iv = null;
		target.topic_tv = null;
		target.author_tv = null;
		target.content_tv = null;
		target.mBgLayout = null;
		target.mContentLayout = null;
		target.mScrollView = null;

		// Dropping the listeners stops these views from keeping the fragment reachable through the
		// captured target.
		closeBtnView.setOnClickListener(null);
		closeBtnView = null;
		shareFriendView.setOnClickListener(null);
		shareFriendView = null;
		shareWechatView.setOnClickListener(null);
		shareWechatView = null;
	}
}
