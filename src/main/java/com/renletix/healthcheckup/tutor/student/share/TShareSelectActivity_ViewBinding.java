/*
 * Connects the three buttons of TShareSelectActivity to its onViewClick through debouncing
 * listeners. When only the activity is given, the window's decor view is used as the search root.
 * unbind detaches the listeners and throws if it is called a second time. No view fields are
 * assigned to the activity, so clicks are the only link.
 */
package com.renletix.healthcheckup.tutor.student.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TShareSelectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private TShareSelectActivity target;

    /**
     * The three buttons are kept only so that unbind can detach their listeners.
     */
    private View btnCloseView;
    private View btnReduceView;
    private View btnReportView;

    @UiThread
    public TShareSelectActivity_ViewBinding(TShareSelectActivity target) {
        // Using the decor view as the root means the lookups cover the activity's whole content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TShareSelectActivity_ViewBinding(final TShareSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the quoted method name is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClick'");
        btnCloseView = view;
        // Each listener forwards the clicked view, and onViewClick chooses its action from the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reduce, "method 'onViewClick'");
        btnReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_report, "method 'onViewClick'");
        btnReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners drops their references to the activity, which each anonymous
        // listener captured through target.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnReduceView.setOnClickListener(null);
        btnReduceView = null;
        btnReportView.setOnClickListener(null);
        btnReportView = null;
    }
}
