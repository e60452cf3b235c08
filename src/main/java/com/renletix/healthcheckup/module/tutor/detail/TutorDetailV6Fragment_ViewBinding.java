/*
 * Connects a TutorDetailV6Fragment to the views of its inflated layout. The constructor looks up
 * each view by id under source, stores it in the matching fragment field, and then wires three
 * buttons to the fragment's single onClickView handler. unbind undoes this: it first clears target
 * so that a second call fails, then nulls every field it set and detaches the three click
 * listeners. The clickable views are kept here because the fragment has no fields for them, and
 * unbind could not reach them otherwise.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.renletix.healthcheckup.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TutorDetailV6Fragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterward, which is how unbind detects a repeated call.
     */
    private TutorDetailV6Fragment target;

    /**
     * Kept only so unbind can remove the listener, since none of these three views is stored on
     * the fragment.
     */
    private View ivTitleLeftView;
    private View btnTalkView;
    private View btnRemoveView;

    /**
     * source must be the root of the inflated layout, because every id below is searched under it;
     * the fragment's fields are assigned directly, so they must be accessible from this package.
     */
    public TutorDetailV6Fragment_ViewBinding(final TutorDetailV6Fragment target, View source) {
        this.target = target;

        // The quoted string names the field in the error Butter Knife reports if this lookup
        // fails.
        target.tv_remove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tv_remove'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", LinearLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CoordinatorLayout.class);
        target.mChannelTab = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mChannelTab'", MagicIndicator.class);
        target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.tab_toolbar, "field 'mToolbarTab'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.item_avatar_iv = Utils.findRequiredViewAsType(source, R.id.item_avatar_iv, "field 'item_avatar_iv'", ImageView.class);
        target.item_title_tv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'item_title_tv'", TextView.class);
        target.tutor_title_tv = Utils.findRequiredViewAsType(source, R.id.tutor_title_tv, "field 'tutor_title_tv'", TextView.class);
        target.star_tv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'star_tv'", TextView.class);
        target.help_tv = Utils.findRequiredViewAsType(source, R.id.help_tv, "field 'help_tv'", TextView.class);
        target.tag_container = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tag_container'", TagContainerLayout.class);
        target.name_auth_tv = Utils.findRequiredViewAsType(source, R.id.name_auth_tv, "field 'name_auth_tv'", TextView.class);
        target.wx_auth_tv = Utils.findRequiredViewAsType(source, R.id.wx_auth_tv, "field 'wx_auth_tv'", TextView.class);
        // One local is reused for all three clickable views, and each is saved to its own field
        // before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onClickView'");
        ivTitleLeftView = view;
        // The clicked view is passed through unchanged, so one handler receives all three buttons
        // and can branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_talk, "method 'onClickView'");
        btnTalkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onClickView'");
        btnRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field before anything else makes a repeated unbind
        // throw instead of clearing twice.
        TutorDetailV6Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds the view tree, so any later use of these fields
        // throws NullPointerException.
        target.tv_remove = null;
        target.appBarLayout = null;
        target.tv_title = null;
        target.head_layout = null;
        target.mCollapsingToolbarLayout = null;
        target.root_layout = null;
        target.mChannelTab = null;
        target.mToolbarTab = null;
        target.mViewPager = null;
        target.item_avatar_iv = null;
        target.item_title_tv = null;
        target.tutor_title_tv = null;
        target.star_tv = null;
        target.help_tv = null;
        target.tag_container = null;
        target.name_auth_tv = null;
        target.wx_auth_tv = null;

        // Removing each listener detaches the anonymous class, which holds the fragment, from the
        // view.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        btnTalkView.setOnClickListener(null);
        btnTalkView = null;
        btnRemoveView.setOnClickListener(null);
        btnRemoveView = null;
    }
}
