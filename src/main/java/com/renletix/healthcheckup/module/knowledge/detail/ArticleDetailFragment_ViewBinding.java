/*
 * Binds the article detail fragment's views and clicks: the constructor looks up each required
 * view in the given root, assigns the four fields, and routes clicks on the share, back and more
 * views to onClickView through debouncing listeners. unbind clears the fields and listeners and
 * may run once; a second call throws IllegalStateException.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class ArticleDetailFragment_ViewBinding implements Unbinder {
    private ArticleDetailFragment target;

    /**
     * Kept so unbind can detach the click listeners from the same views.
     */
    private View view2131297233;
    private View view2131296824;
    private View view2131296451;

    public ArticleDetailFragment_ViewBinding(final ArticleDetailFragment target, View source) {
        this.target = target;

        View view;
        // share_tv is found once and used both as a field and as a click source; the description
        // string is used in the error raised when the view is missing or of the wrong type.
        view = Utils.findRequiredView(source, R.id.share_tv, "field 'share_tv' and method 'onClickView'");
        target.share_tv = Utils.castView(view, R.id.share_tv, "field 'share_tv'", TextView.class);
        view2131297233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.like_tv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like_tv'", CheckBox.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mLyWebView = Utils.findRequiredViewAsType(source, R.id.mLyWebView, "field 'mLyWebView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onClickView'");
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClickView'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDetailFragment target = this.target;
        // target doubles as the bound flag: it is nulled first, so a repeated unbind fails here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.share_tv = null;
        target.like_tv = null;
        target.tv_title = null;
        target.mLyWebView = null;

        view2131297233.setOnClickListener(null);
        view2131297233 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
    }
}
