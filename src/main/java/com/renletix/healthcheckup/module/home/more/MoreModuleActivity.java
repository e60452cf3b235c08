/*
 * Hosts MoreModuleFragment in fl_container of a title-less layout, reusing a fragment already
 * registered under the tag "login_fragment" so that recreation does not add a second one. It pairs
 * that fragment with a new MoreModulePresenter. Callers open the screen through start, and finish
 * passes 0 and 0 to overridePendingTransition so that closing plays no animation.
 */
package com.renletix.healthcheckup.module.home.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class MoreModuleActivity extends ClmActivity {

    @Override
    protected void initView(Bundle bundle) {
        MoreModuleFragment fragment = (MoreModuleFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = MoreModuleFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container,"login_fragment");
        }
        // Built on every initView call, including when the fragment was found by tag rather than
        // newly added.
        new MoreModulePresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MoreModuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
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
