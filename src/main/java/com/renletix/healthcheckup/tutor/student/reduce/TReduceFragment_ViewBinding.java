/*
 * Connects a TReduceFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it in the fragment. It also wires
 * the back button to onViewClick. unbind reverses this by clearing every field and the listener,
 * and it may run only once per binding.
 */
package com.renletix.healthcheckup.tutor.student.reduce;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TReduceFragment_ViewBinding implements Unbinder {
    private TReduceFragment target;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view2131296824;

    public TReduceFragment_ViewBinding(final TReduceFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a view id missing from the layout makes binding fail here
        // instead of leaving a null field for initView to hit later.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
        target.weight_value_tv = Utils.findRequiredViewAsType(source, R.id.weight_value_tv, "field 'weight_value_tv'", TextView.class);
        target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
        target.surplus_tv = Utils.findRequiredViewAsType(source, R.id.surplus_tv, "field 'surplus_tv'", TextView.class);
        target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
        target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
        target.had_reduce_tv = Utils.findRequiredViewAsType(source, R.id.had_reduce_tv, "field 'had_reduce_tv'", TextView.class);
        target.target_tv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'target_tv'", TextView.class);
        target.target_unit_tv = Utils.findRequiredViewAsType(source, R.id.target_unit_tv, "field 'target_unit_tv'", TextView.class);
        target.had_unit_tv = Utils.findRequiredViewAsType(source, R.id.had_unit_tv, "field 'had_unit_tv'", TextView.class);
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'mContainerLayout'", LinearLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", FrameLayout.class);
        view2131296824 = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
        // DebouncingOnClickListener drops clicks that follow too soon after one already handled,
        // so rapid taps on back reach onViewClick once.
        view2131296824.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TReduceFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.avatar_iv = null;
        target.progressBar = null;
        target.status_tv = null;
        target.weight_value_tv = null;
        target.unit_tv = null;
        target.surplus_tv = null;
        target.start_tv = null;
        target.end_tv = null;
        target.had_reduce_tv = null;
        target.target_tv = null;
        target.target_unit_tv = null;
        target.had_unit_tv = null;
        target.mContainerLayout = null;
        target.mEmptyLayout = null;

        // The anonymous listener captures the fragment, so removing it drops that reference from
        // the button.
        view2131296824.setOnClickListener(null);
        view2131296824 = null;


    }
}
