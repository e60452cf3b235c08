/*
 * Binds TutorProfileFragment's fields to views in its layout and sends clicks on the save and
 * service info buttons to onViewClick. unbind clears those fields and listeners, and it throws if
 * called a second time. The save button is stored both on the fragment and here, while the service
 * info button is kept only here so that its listener can be removed later.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TutorProfileFragment_ViewBinding implements Unbinder {
    private TutorProfileFragment target;

    private View saveQrCodeView;
    private View serviceInfoView;

    public TutorProfileFragment_ViewBinding(final TutorProfileFragment target, View source) {
        this.target = target;

        target.career_layout = Utils.findRequiredViewAsType(source, R.id.career_layout, "field 'career_layout'", LinearLayout.class);
        target.career_tv = Utils.findRequiredViewAsType(source, R.id.career_tv, "field 'career_tv'", TextView.class);
        target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'mQrCodeIv'", ImageView.class);
        target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.tutor_detail_tv, "field 'mDetailTv'", TextView.class);
        target.mProfileTipTv = Utils.findRequiredViewAsType(source, R.id.profile_tip_tv, "field 'mProfileTipTv'", TextView.class);
        View view;
        // This one lookup serves both the field and the click handler, so the description names
        // both.
        view = Utils.findRequiredView(source, R.id.btn_save_qrcode, "field 'mSaveQrCodeBtn' and method 'onViewClick'");
        // castView checks that the found view is a TextView before it is stored on the fragment.
        target.mSaveQrCodeBtn = Utils.castView(view, R.id.btn_save_qrcode, "field 'mSaveQrCodeBtn'", TextView.class);
        saveQrCodeView = view;
        // This listener stays in place only until the fragment's showFocusView sets its own on the
        // same button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tutor_service_info, "method 'onViewClick'");
        serviceInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TutorProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.career_layout = null;
        target.career_tv = null;
        target.mQrCodeIv = null;
        target.mDetailTv = null;
        target.mProfileTipTv = null;
        target.mSaveQrCodeBtn = null;

        // A view holds a single click listener, so this also removes any listener that
        // showFocusView installed.
        saveQrCodeView.setOnClickListener(null);
        saveQrCodeView = null;
        serviceInfoView.setOnClickListener(null);
        serviceInfoView = null;
    }
}
