/*
 * Connects a TProfileFragment to its inflated layout. The constructor looks up each required view
 * in source, assigns nine of them to the fragment's fields, and attaches debounced click listeners
 * to eight, all forwarding to the fragment's single onViewClick handler. The clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners and drop
 * every reference to the fragment's views. unbind works once per binding.
 */
package com.renletix.healthcheckup.tutor.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TProfileFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here marks the binding as already cleared.
     */
    private TProfileFragment target;

    /**
     * One field per clickable view, kept only so unbind can remove the listener set on it; each is
     * non-null from construction until unbind.
     */
    private View view2131296948;
    private View view2131297167;
    private View view2131297178;
    private View view2131297164;
    private View view2131297141;
    private View view2131296824;
    private View view2131296480;
    private View view2131297166;

    public TProfileFragment_ViewBinding(final TProfileFragment target, View source) {
        this.target = target;

        View view;
        // The head image is both a bound field and a click target, so it is looked up once as a
        // plain View and then cast, instead of using findRequiredViewAsType; a missing view makes
        // the library throw with this description.
        view = Utils.findRequiredView(source, R.id.me_head_iv, "field 'mHeadImageView' and method 'onViewClick'");
        target.mHeadImageView = Utils.castView(view, R.id.me_head_iv, "field 'mHeadImageView'", ImageView.class);
        view2131296948 = view;
        // Every listener calls the same target.onViewClick, so that method must tell the source
        // apart by the View it receives; the debouncing base class keeps a rapid double tap from
        // firing it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These views get no click listener, so they are only assigned to the fragment here and
        // nulled again in unbind.
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nickname_value, "field 'mNickNameTv'", TextView.class);
        target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_value, "field 'mSexTv'", TextView.class);
        target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.height_value, "field 'mHeightTv'", TextView.class);
        target.mBornTv = Utils.findRequiredViewAsType(source, R.id.born_value, "field 'mBornTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_value, "field 'mAccountTv'", TextView.class);
        target.mDetailValue = Utils.findRequiredViewAsType(source, R.id.detail_value, "field 'mDetailValue'", EditText.class);
        target.location_value = Utils.findRequiredViewAsType(source, R.id.location_value, "field 'location_value'", TextView.class);
        // From here on the row containers are click-only: they are not assigned to the fragment,
        // only remembered in this object for unbind.
        view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClick'");
        view2131297167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClick'");
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_height, "method 'onViewClick'");
        view2131297164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_born, "method 'onViewClick'");
        view2131297141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClick'");
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClick'");
        view2131297166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before anything else, so a second
        // call hits the null check and throws instead of clearing twice.
        TProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields leaves it holding no references to views of the released
        // layout.
        target.mHeadImageView = null;
        target.mNickNameTv = null;
        target.mSexTv = null;
        target.mHeightTv = null;
        target.mBornTv = null;
        target.mTitleTv = null;
        target.mAccountTv = null;
        target.mDetailValue = null;
        target.location_value = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures the fragment.
        view2131296948.setOnClickListener(null);
        view2131296948 = null;
        view2131297167.setOnClickListener(null);
        view2131297167 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297164.setOnClickListener(null);
        view2131297164 = null;
        view2131297141.setOnClickListener(null);
        view2131297141 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131297166.setOnClickListener(null);
        view2131297166 = null;
    }
}
