/*
 * Binds TutorClassicCaseFragment's list and refresh layout from source by id. The layout must
 * contain recyclerView and swipeRefreshLayout of the expected types, or findRequiredViewAsType
 * throws. unbind clears both fields once, and a second call throws IllegalStateException.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TutorClassicCaseFragment_ViewBinding implements Unbinder {
    private TutorClassicCaseFragment target;

    public TutorClassicCaseFragment_ViewBinding(TutorClassicCaseFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TutorClassicCaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPullRefreshLayout = null;
    }
}
