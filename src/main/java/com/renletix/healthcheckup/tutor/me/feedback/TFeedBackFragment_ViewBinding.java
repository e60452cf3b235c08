/*
 * Butter Knife binding for TFeedBackFragment. The constructor looks up the text field, title and
 * grid by id and assigns them to the fragment's fields, and routes clicks on the back icon and the
 * save button to onViewClick through debouncing listeners. unbind reverses all of this and may run
 * only once.
 */
package com.renletix.healthcheckup.tutor.me.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TFeedBackFragment_ViewBinding implements Unbinder {
    private TFeedBackFragment target;

    private View viewTitleLeft;
    private View viewSave;

    @UiThread
    public TFeedBackFragment_ViewBinding(final TFeedBackFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has a different type.
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", EditText.class);
        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
        viewTitleLeft = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap on save reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TFeedBackFragment target = this.target;
        // A second call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content_tv = null;
        target.mTitleTV = null;
        target.mRecyclerView = null;

        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
