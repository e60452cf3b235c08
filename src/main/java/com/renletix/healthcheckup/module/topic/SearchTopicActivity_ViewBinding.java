/*
 * Connects SearchTopicActivity's view fields to the layout and forwards clicks. The constructor
 * looks up the search field, clear button and list by id. It gives the clear button and the back
 * arrow debounced listeners that call onViewClick. unbind reverses all of this and may run only
 * once.
 */
package com.renletix.healthcheckup.module.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class SearchTopicActivity_ViewBinding implements Unbinder {
    private SearchTopicActivity target;

    private View view2131296548;
    private View view2131296824;

    @UiThread
    public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTopicActivity_ViewBinding(final SearchTopicActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text only labels the binding in the error Butter Knife throws when the id is
        // missing or the view has the wrong type.
        target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'mSearchEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onViewClick'");
        target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
        // Kept so unbind can remove the listener, which holds a reference to the activity.
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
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
    @CallSuper
    public void unbind() {
        SearchTopicActivity target = this.target;
        // A second call finds target already null and throws, so each binding is released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEdt = null;
        target.mCloseBtn = null;
        target.mRecyclerView = null;

        view2131296548.setOnClickListener(null);
        view2131296548 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
    }
}
