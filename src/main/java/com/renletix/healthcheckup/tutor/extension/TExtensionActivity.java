/*
 * Hosts the promoted-goods list screen on a no-title layout with a transparent status bar.
 * initView places an ExtensionFragment in the container once and binds a new ExtensionPresenter to
 * that fragment each time initView runs. Other screens open this screen through the static start
 * helper, which needs only a Context.
 */
package com.renletix.healthcheckup.tutor.extension;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.extension.ExtensionActivity;
import com.renletix.healthcheckup.module.extension.ExtensionFragment;
import com.renletix.healthcheckup.module.extension.ExtensionPresenter;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * <p>
 * <p>
 * 描述： 推广商品列表
 */

public class TExtensionActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking the fragment up by tag first reuses a fragment the manager already holds, for
        // example after the activity is recreated, so a second copy is not added over it.
        ExtensionFragment extensionFragment = (ExtensionFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (extensionFragment == null) {
            extensionFragment = ExtensionFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), extensionFragment, R.id.fl_container, "login_fragment");
        }
        new ExtensionPresenter(extensionFragment);
    }


    /**
     * 启动推广商品界面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TExtensionActivity.class);
        context.startActivity(intent);
    }

}
