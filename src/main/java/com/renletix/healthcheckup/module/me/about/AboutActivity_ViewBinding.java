/*
 * Binds AboutActivity's title and about TextViews and attaches debouncing click listeners to five
 * views. Every listener forwards to the activity's onViewClick. The one-argument constructor uses
 * the window's decor view as the root, so the content layout must be set before binding. unbind
 * clears the fields and listeners, and may be called only once.
 */
package com.renletix.healthcheckup.module.me.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // The decor view contains the inflated content, so every lookup below searches the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mAboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'mAboutTv'", TextView.class);
    
        // These five views have no fields in the activity. They are kept here only so that unbind
        // can detach their listeners.
        backView = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        serviceView = Utils.findRequiredView(source, R.id.rl_service, "method 'onViewClick'");
        serviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        officeNetworkView = Utils.findRequiredView(source, R.id.rl_office_network, "method 'onViewClick'");
        officeNetworkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        publicNumView = Utils.findRequiredView(source, R.id.rl_public_num, "method 'onViewClick'");
        publicNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        contactView = Utils.findRequiredView(source, R.id.rl_contact, "method 'onViewClick'");
        contactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Calling unbind a second time throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mAboutTv = null;

        // Each listener is set to null before its reference is dropped, so the views no longer
        // hold the activity through the click callback.
        backView.setOnClickListener(null);
        backView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        officeNetworkView.setOnClickListener(null);
        officeNetworkView = null;
        publicNumView.setOnClickListener(null);
        publicNumView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }

    private View backView;
    private View serviceView;
    private View officeNetworkView;
    private View publicNumView;
    private View contactView;
}
