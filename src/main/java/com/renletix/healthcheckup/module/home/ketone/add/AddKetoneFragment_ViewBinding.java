/*
 * Connects AddKetoneFragment to its layout. The constructor looks up each view by id in the given
 * root, stores it in the fragment's fields, and gives every clickable view a debouncing listener
 * that forwards to onViewClick. unbind reverses this: it clears the fragment's fields and detaches
 * every listener. A binding instance can be cleared only once.
 */
package com.renletix.healthcheckup.module.home.ketone.add;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class AddKetoneFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private AddKetoneFragment target;

    /**
     * The eight view fields keep each clickable view so unbind can detach its listener, including
     * the three views that have no field in the fragment.
     */
    private View view7f090300;
    private View view7f0904b2;
    private View view7f09042f;
    private View view7f0901ae;
    private View view7f09019f;
    private View view7f090238;
    private View view7f090094;
    private View view7f0900e3;

    /**
     * source is the fragment's root view. Utils.findRequiredView and its typed variants raise an
     * error naming the description string when an id is absent, so every id here must exist in
     * fragment_save_ketone.
     */
    public AddKetoneFragment_ViewBinding(final AddKetoneFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view in turn, so each view must be copied into
        // its own field before the next lookup.
        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        // The description names both the field and the click method because this one view serves
        // both purposes, and any lookup error reports both.
        view = Utils.findRequiredView(source, R.id.one_layout, "field 'one_layout' and method 'onViewClick'");
        // castView checks that the found view really is a LinearLayout before it is stored in the
        // fragment field.
        target.one_layout = Utils.castView(view, R.id.one_layout, "field 'one_layout'", LinearLayout.class);
        view7f090300 = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a fast double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClick can switch on its id.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_layout, "field 'two_layout' and method 'onViewClick'");
        target.two_layout = Utils.castView(view, R.id.two_layout, "field 'two_layout'", LinearLayout.class);
        view7f0904b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_layout, "field 'three_layout' and method 'onViewClick'");
        target.three_layout = Utils.castView(view, R.id.three_layout, "field 'three_layout'", LinearLayout.class);
        view7f09042f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.four_layout, "field 'four_layout' and method 'onViewClick'");
        target.four_layout = Utils.castView(view, R.id.four_layout, "field 'four_layout'", LinearLayout.class);
        view7f0901ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.five_layout, "field 'five_layout' and method 'onViewClick'");
        target.five_layout = Utils.castView(view, R.id.five_layout, "field 'five_layout'", LinearLayout.class);
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The swatches are bound as plain Views with no listener; the fragment only sets their
        // colours.
        target.one_view = Utils.findRequiredView(source, R.id.one_view, "field 'one_view'");
        target.two_view = Utils.findRequiredView(source, R.id.two_view, "field 'two_view'");
        target.three_view = Utils.findRequiredView(source, R.id.three_view, "field 'three_view'");
        target.four_view = Utils.findRequiredView(source, R.id.four_view, "field 'four_view'");
        target.five_view = Utils.findRequiredView(source, R.id.five_view, "field 'five_view'");
        // The time label is both shown to the user and read back when saving; the date label is
        // display only.
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        // The back button, add button and time button have no field in the fragment; they are
        // looked up only to attach click handling.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Each accepted click on the add button starts a save request, so debouncing here stops a
        // double tap from sending two requests.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClick'");
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test_time, "method 'onViewClick'");
        view7f0900e3 = view;
        // The time button opens the picker dialog through the presenter; debouncing keeps one tap
        // from stacking two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddKetoneFragment target = this.target;
        // A second call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its layout is gone; any
        // use of them afterwards fails with a NullPointerException.
        target.mTitleTv = null;
        target.one_layout = null;
        target.two_layout = null;
        target.three_layout = null;
        target.four_layout = null;
        target.five_layout = null;
        target.one_view = null;
        target.two_view = null;
        target.three_view = null;
        target.four_view = null;
        target.five_view = null;
        target.mTimeTv = null;
        target.mDateTv = null;

        // Each anonymous listener holds a reference to target, so it is detached before its view
        // field is cleared.
        view7f090300.setOnClickListener(null);
        view7f090300 = null;
        view7f0904b2.setOnClickListener(null);
        view7f0904b2 = null;
        view7f09042f.setOnClickListener(null);
        view7f09042f = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f0900e3.setOnClickListener(null);
        view7f0900e3 = null;
    }
}
