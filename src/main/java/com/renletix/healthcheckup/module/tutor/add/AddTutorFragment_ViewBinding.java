/*
 * Binds AddTutorFragment to its inflated views. The constructor looks up the title text and the
 * two clickable views in source, and routes both clicks to the fragment's onViewClick. unbind
 * undoes this once by clearing the title field and both listeners; a second call throws
 * IllegalStateException.
 */
package com.renletix.healthcheckup.module.tutor.add;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class AddTutorFragment_ViewBinding implements Unbinder {
    private AddTutorFragment target;

    private View addTutorBtnView;
    private View ivTitleLeftView;

    public AddTutorFragment_ViewBinding(final AddTutorFragment target, View source) {
        this.target = target;

        // findRequiredView throws if an id is not in source, so the layout must contain tv_title,
        // add_tutor_btn and iv_title_left.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_tutor_btn, "method 'onViewClick'");
        addTutorBtnView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddTutorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind fail the check above.
        this.target = null;

        target.tv_title = null;

        addTutorBtnView.setOnClickListener(null);
        addTutorBtnView = null;
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
    }
}
