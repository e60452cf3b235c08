/*
 * Hosts the urinary ketone list screen by adding a TKetoneFragment to its container and pairing it
 * with a TKetonePresenter. Callers open it through start, which puts the user id and master flag
 * into the intent that initView reads back.
 */
package com.renletix.healthcheckup.tutor.home.ketone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * <p>功        能：尿酮
 */
public class TKetoneActivity extends ClmActivity
{
    @Override
    protected int getContentViewLayoutId()
    {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar()
    {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // Looking up the tag first lets a recreated activity reuse the fragment the manager
        // restored instead of adding a second one; if the intent lacks the extras, the user id
        // defaults to 0 and master to false.
        TKetoneFragment fragment = (TKetoneFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TKetoneFragment.newInstance(getIntent().getLongExtra(TKetoneFragment.KEY_USER_ID, 0), getIntent().getBooleanExtra("master", false));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new TKetonePresenter(fragment);
    }

    public static void start(Context context, long userId, boolean master)
    {
        Intent intent = new Intent(context, TKetoneActivity.class);
        intent.putExtra(TKetoneFragment.KEY_USER_ID, userId);
        intent.putExtra("master", master);

        context.startActivity(intent);
    }
}
