/*
 * Connects HomeTaskFragment's title, recycler view and refresh layout fields, plus its click
 * handler, to views in the inflated layout, and releases them in unbind. Each lookup throws if the
 * id is missing or the view has the wrong type. Back-arrow clicks pass through a debouncing
 * listener to onViewClick.
 */
package com.renletix.healthcheckup.module.home.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class HomeTaskFragment_ViewBinding implements Unbinder {
	private HomeTaskFragment target;
	/**
	 * Keeps the back arrow view so unbind can detach its listener.
	 */
	private View view2131296824;

	@UiThread
	public HomeTaskFragment_ViewBinding(final HomeTaskFragment target, View source) {
		this.target = target;
		target.mTitleTV=Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'mTitleTV'", TextView.class);
		target.mRecyclerView=Utils.findRequiredViewAsType(source, R.id.recyclerView,"field 'mRecyclerView'", RecyclerView.class);
		target.mPullRefreshLayout=Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,"field 'mPullRefreshLayout'", SmartRefreshLayout.class);
		view2131296824=Utils.findRequiredView(source, R.id.iv_title_left,"method 'onViewClick'");
		view2131296824.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		HomeTaskFragment target = this.target;
		// A second unbind throws, because target is already null after the first.
		if (target==null) throw new IllegalStateException("Bindings already cleared.");
		this.target=null;
			target.mTitleTV=null;
			target.mRecyclerView=null;
			target.mPullRefreshLayout=null;
		// Removing the listener drops the anonymous listener's hold on the fragment.
		view2131296824.setOnClickListener(null);
		view2131296824=null;
	}
}
