/*
 * Connects SportRecordFragment's annotated fields and its click handler to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up the recycler view and the title by
 * id and throws if either is missing or has the wrong type. Clicks on the back arrow go through a
 * debouncing listener to onViewClick.
 */
package com.renletix.healthcheckup.module.home.sport.record;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class SportRecordFragment_ViewBinding implements Unbinder {
	private SportRecordFragment target;
	/**
	 * Holds the back arrow view so unbind can remove its listener.
	 */
	private View view2131296824;

	@UiThread
	public SportRecordFragment_ViewBinding(final SportRecordFragment target, View source) {
		this.target = target;
		target.mRecyclerView=Utils.findRequiredViewAsType(source, R.id.recyclerView,"field 'mRecyclerView'", RecyclerView.class);
		target.mTitleTv=Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'mTitleTv'", TextView.class);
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
		SportRecordFragment target = this.target;
		// unbind may run only once; a second call finds target already null and throws.
		if (target==null) throw new IllegalStateException("Bindings already cleared.");
		this.target=null;
			target.mRecyclerView=null;
			target.mTitleTv=null;
		// Clearing the listener drops the anonymous listener's hold on the fragment.
		view2131296824.setOnClickListener(null);
		view2131296824=null;
	}
}
