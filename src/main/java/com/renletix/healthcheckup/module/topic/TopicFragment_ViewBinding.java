/*
 * Connects TopicFragment's search field, banner, tab strip and pager to views found by id in the
 * fragment's root view. It sends debounced back-arrow clicks to onViewClick. unbind nulls those
 * fields, removes the listener, and throws if it has already run.
 */
package com.renletix.healthcheckup.module.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicFragment_ViewBinding implements Unbinder {
    private TopicFragment target;

    private View view2131296824;

    @UiThread
    public TopicFragment_ViewBinding(final TopicFragment target, View source) {
        this.target = target;

        View view;
        // Bound as a TextView; TopicFragment uses it only as a button that opens the search
        // screen.
        target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'mSearchEdt'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", MagicIndicator.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
        // Kept so unbind can detach the listener, which holds the fragment.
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
        TopicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.mSearchEdt = null;
        target.mBanner = null;
        target.mTabChannel = null;
        target.mVpContent = null;

        view2131296824.setOnClickListener(null);
        view2131296824 = null;
    }
}
