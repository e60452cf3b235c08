/*
 * Hosts the product-promotion list screen: it reuses or adds an ExtensionFragment in the container
 * and attaches a new ExtensionPresenter to it, and start() opens the screen from any Context.
 */
package com.renletix.healthcheckup.module.extension;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class ExtensionActivity extends ClmActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking the fragment up by its tag first lets a fragment restored after recreation be
        // reused instead of a second copy being added.
        ExtensionFragment extensionFragment = (ExtensionFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (extensionFragment == null) {
            extensionFragment = ExtensionFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), extensionFragment, R.id.fl_container,
                    "login_fragment");
        }
        // The presenter is not stored here; its constructor hands the fragment to ClmPresenter as
        // its view.
        new ExtensionPresenter(extensionFragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ExtensionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }
}
