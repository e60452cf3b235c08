/*
 * Hosts a FatSchemeEmptyFragment for a given user id and pairs it with a FatSchemePresenter. start
 * is the entry point that packs the id into the launching Intent.
 */
package com.renletix.healthcheckup.tutor.fatscheme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class FatSchemeActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking up the fragment by tag lets a recreated activity reuse the restored fragment
        // instead of adding a second copy.
        FatSchemeEmptyFragment fatSchemeFragment = (FatSchemeEmptyFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fatSchemeFragment == null) {
            // If the user id extra is missing, the id falls back to 0.
            fatSchemeFragment = FatSchemeEmptyFragment.newInstance(getIntent().getLongExtra(FatSchemeEmptyFragment.KEY_USER_ID, 0));
            FragmentUtil.add(getSupportFragmentManager(), fatSchemeFragment, R.id.fl_container, "login_fragment");
        }
        // A new presenter is built on every initView, including when the fragment was restored,
        // and the instance is not kept here.
        new FatSchemePresenter(fatSchemeFragment);
    }

    public static void start(Context context, long mUserId) {
        Intent intent = new Intent(context, FatSchemeActivity.class);
        intent.putExtra(FatSchemeEmptyFragment.KEY_USER_ID, mUserId);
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
