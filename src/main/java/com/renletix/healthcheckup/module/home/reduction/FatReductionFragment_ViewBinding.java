/*
 * Connects FatReductionFragment to its layout. The constructor finds the title TextView and four
 * click targets in the source view, routes a tap on each target to onViewClick through a
 * DebouncingOnClickListener, and keeps the clickable views in fields. unbind may run only once
 * after that: it drops the fragment reference, nulls the title field and removes every click
 * listener.
 */
package com.renletix.healthcheckup.module.home.reduction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

@SuppressWarnings({"deprecation", "unchecked"})
public class FatReductionFragment_ViewBinding implements Unbinder {
    private FatReductionFragment target;

    private View view2131296702;

    private View view2131297519;

    private View view2131297518;

    private View view2131296824;

    public FatReductionFragment_ViewBinding(final FatReductionFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is absent from source, so every listed view must
        // exist in the fragment's layout.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gzxz_btn, "method 'onViewClick'");
        view2131296702 = view;
        // The debouncing wrapper drops a tap that arrives too soon after a previous one, so a
        // quick double tap does not open the detail page or dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zfg_btn, "method 'onViewClick'");
        view2131297519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yxy_btn, "method 'onViewClick'");
        view2131297518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FatReductionFragment target = this.target;
        // A second unbind throws because target is already cleared; nulling the fields and
        // listeners afterwards lets the fragment and views be released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;

        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131297519.setOnClickListener(null);
        view2131297519 = null;
        view2131297518.setOnClickListener(null);
        view2131297518 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
    }
}
