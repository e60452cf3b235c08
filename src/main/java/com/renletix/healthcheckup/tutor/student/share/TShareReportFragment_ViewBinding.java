/*
 * Connects TShareReportFragment to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the fragment's matching field, and routes clicks on btn_back and
 * share_tv to viewOnClick through debouncing listeners. unbind undoes all of this by nulling the
 * fields and detaching the listeners. A second call to unbind throws, because target is already
 * null.
 */
package com.renletix.healthcheckup.tutor.student.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TShareReportFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind clears it; a null target is how unbind detects a repeated
     * call.
     */
    private TShareReportFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners later.
     */
    private View btnBackView;
    private View shareTvView;

    @UiThread
    public TShareReportFragment_ViewBinding(final TShareReportFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type; the quoted field name is used in that error message.
        target.diff_day_tv = Utils.findRequiredViewAsType(source, R.id.diff_day_tv, "field 'diff_day_tv'", TextView.class);
        target.diff_weight_tv = Utils.findRequiredViewAsType(source, R.id.diff_weight_tv, "field 'diff_weight_tv'", TextView.class);
        target.diff_fat_body_tv = Utils.findRequiredViewAsType(source, R.id.diff_fat_body_tv, "field 'diff_fat_body_tv'", TextView.class);
        target.front_weight_tv = Utils.findRequiredViewAsType(source, R.id.front_weight_tv, "field 'front_weight_tv'", TextView.class);
        target.front_recyclerView = Utils.findRequiredViewAsType(source, R.id.front_recyclerView, "field 'front_recyclerView'", RecyclerView.class);
        target.after_weight_tv = Utils.findRequiredViewAsType(source, R.id.after_weight_tv, "field 'after_weight_tv'", TextView.class);
        target.after_recyclerView = Utils.findRequiredViewAsType(source, R.id.after_recyclerView, "field 'after_recyclerView'", RecyclerView.class);
        target.front_day_tv = Utils.findRequiredViewAsType(source, R.id.front_day_tv, "field 'front_day_tv'", TextView.class);
        target.after_day_tv = Utils.findRequiredViewAsType(source, R.id.after_day_tv, "field 'after_day_tv'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickName'", TextView.class);
        target.mMosaicIV = Utils.findRequiredViewAsType(source, R.id.mosaic_iv, "field 'mMosaicIV'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'viewOnClick'");
        btnBackView = view;
        // The debouncing listener ignores further clicks on debounced views until the main thread
        // re-enables them. This keeps a double tap from running viewOnClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_tv, "method 'viewOnClick'");
        shareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, so a later call
        // fails fast with IllegalStateException.
        TShareReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.diff_day_tv = null;
        target.diff_weight_tv = null;
        target.diff_fat_body_tv = null;
        target.front_weight_tv = null;
        target.front_recyclerView = null;
        target.after_weight_tv = null;
        target.after_recyclerView = null;
        target.front_day_tv = null;
        target.after_day_tv = null;
        target.mIcon = null;
        target.mNickName = null;
        target.mMosaicIV = null;

        // Removing the listeners drops the references they hold to the fragment once the views are
        // released.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        shareTvView.setOnClickListener(null);
        shareTvView = null;
    }
}
