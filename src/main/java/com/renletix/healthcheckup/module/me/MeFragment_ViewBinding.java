/*
 * Binds a MeFragment's view fields to views found by id under a given root view, and sends clicks
 * on three of those views to the fragment's onViewClick. The constructor fills the fragment's
 * fields and keeps the three clickable views in private fields of its own. unbind clears the
 * fragment's fields, then uses those private references to detach the listeners. unbind may run
 * only once, because it nulls target first and a second call throws IllegalStateException.
 */
package com.renletix.healthcheckup.module.me;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    /**
     * Each ButterKnife findRequired call throws if the id is not under source. Its description
     * string names the field or method in that error message.
     */
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        // split_line is kept as a plain View, so no cast is needed.
        target.split_line = Utils.findRequiredView(source, R.id.split_line, "field 'split_line'");
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // rl_set is looked up once as a View and then cast to ImageView. The description names
        // both the field and onViewClick, since the same view serves both.
        target.rl_set = Utils.castView(Utils.findRequiredView(source, R.id.rl_set, "field 'rl_set' and method 'onViewClick'"), R.id.rl_set, "field 'rl_set'", ImageView.class);
        // The view is also held here because unbind nulls target.rl_set before it removes the
        // listener.
        rlSetView = target.rl_set;
        // ButterKnife's debouncing listener ignores further taps until the current one has been
        // dispatched, so a quick double tap calls onViewClick only once.
        rlSetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mHeadIv = Utils.castView(Utils.findRequiredView(source, R.id.me_head_iv, "field 'mHeadIv' and method 'onViewClick'"), R.id.me_head_iv, "field 'mHeadIv'", ImageView.class);
        meHeadIvView = target.mHeadIv;
        meHeadIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.mNickName = Utils.findRequiredViewAsType(source, R.id.me_nick, "field 'mNickName'", TextView.class);
        target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.me_age_tv, "field 'mAgeTv'", TextView.class);
        target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.me_height_tv, "field 'mHeightTv'", TextView.class);
        target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'mUserLayout'", LinearLayout.class);

        target.mTutorLayout = Utils.findRequiredViewAsType(source, R.id.tutor_layout, "field 'mTutorLayout'", LinearLayout.class);
        target.mDsrz = Utils.findRequiredViewAsType(source, R.id.dsrz_tv, "field 'mDsrz'", TextView.class);
        target.mWxrz = Utils.findRequiredViewAsType(source, R.id.wxrz_tv, "field 'mWxrz'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    
        // me_profile_btn has no field in the fragment; only its click is bound. This private
        // reference is therefore the only handle unbind has on it.
        meProfileBtnView = Utils.findRequiredView(source, R.id.me_profile_btn, "method 'onViewClick'");
        meProfileBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        // A second call finds target already null and fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.split_line = null;
        target.app_bar_layout = null;
        target.mCollapsingToolbarLayout = null;

        target.mToolbar = null;
        target.head_layout = null;
        target.title_tv = null;
        target.rl_set = null;
        target.mHeadIv = null;

        target.mNickName = null;
        target.mAgeTv = null;
        target.mHeightTv = null;
        target.mUserLayout = null;

        target.mTutorLayout = null;
        target.mDsrz = null;
        target.mWxrz = null;
        target.mRecyclerView = null;

        // Listeners are removed through the private references, because the fragment's own fields
        // were set to null just above.
        rlSetView.setOnClickListener(null);
        rlSetView = null;
        meHeadIvView.setOnClickListener(null);
        meHeadIvView = null;
        meProfileBtnView.setOnClickListener(null);
        meProfileBtnView = null;
    }

    /**
     * These hold the clickable views between the constructor and unbind.
     */
    private View rlSetView;
    private View meHeadIvView;
    private View meProfileBtnView;
}
