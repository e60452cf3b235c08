/*
 * Connects a DynamicFragment to the views of its inflated layout: the constructor looks up each
 * view by id in source, casts it into the matching fragment field, and routes clicks on five of
 * them to target.onViewClick, while unbind reverses all of this. The click sources are also kept
 * in this object's own fields, because unbind must reach them to remove listeners after the
 * fragment's fields have been cleared. The constructor runs on the main thread once the layout
 * exists, and unbind may be called only once; a second call throws IllegalStateException.
 */
package com.renletix.healthcheckup.module.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class DynamicFragment_ViewBinding implements Unbinder {
	/**
	 * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
	 */
	private DynamicFragment target;

	private View topicBtnView;
	private View addTopicBtnView;
	private View rightTvView;
	private View picBtnView;
	private View titleLeftView;

	@UiThread
	public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
		this.target = target;

		target.single_iv = Utils.findRequiredViewAsType(source, R.id.single_iv, "field 'single_iv'", ImageView.class);
		target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", EditText.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		View view;
		// findRequiredView throws if the id is absent from source; the description string names
		// the field and method in that error message.
		view = Utils.findRequiredView(source, R.id.topic_btn, "field 'topic_btn' and method 'onViewClick'");
		target.topic_btn = Utils.castView(view, R.id.topic_btn, "field 'topic_btn'", ImageView.class);
		topicBtnView = view;
		// Each DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
		// the shared onViewClick, which tells the buttons apart by their ids.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.add_topic_btn, "field 'add_topic_btn' and method 'onViewClick'");
		target.add_topic_btn = Utils.castView(view, R.id.add_topic_btn, "field 'add_topic_btn'", TextView.class);
		addTopicBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClick'");
		target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
		rightTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		target.cb_public_private = Utils.findRequiredViewAsType(source, R.id.cb_public_private, "field 'cb_public_private'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.pic_btn, "field 'pic_btn' and method 'onViewClick'");
		target.pic_btn = Utils.castView(view, R.id.pic_btn, "field 'pic_btn'", ImageView.class);
		picBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		target.more_topic_tv = Utils.findRequiredViewAsType(source, R.id.more_topic_tv, "field 'more_topic_tv'", TextView.class);
		// iv_title_left has only a click handler and no fragment field, so titleLeftView is the
		// only reference to it.
		view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
		titleLeftView = view;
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
		// Copying target to a local first lets the fragment's fields still be nulled after
		// this.target is cleared.
		DynamicFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.single_iv = null;
		target.content_tv = null;
		target.mRecyclerView = null;
		target.topic_btn = null;
		target.add_topic_btn = null;
		target.right_tv = null;
		target.cb_public_private = null;
		target.pic_btn = null;
		target.more_topic_tv = null;

		// Removing the listeners stops these views from holding the anonymous listeners, each of
		// which captures the fragment.
		topicBtnView.setOnClickListener(null);
		topicBtnView = null;
		addTopicBtnView.setOnClickListener(null);
		addTopicBtnView = null;
		rightTvView.setOnClickListener(null);
		rightTvView = null;
		picBtnView.setOnClickListener(null);
		picBtnView = null;
		titleLeftView.setOnClickListener(null);
		titleLeftView = null;
	}
}
