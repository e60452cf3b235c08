/*
 * Hosts the waist-hip ratio list for one user. It adds the list fragment to the container once,
 * passing the user id and master flag from the launching intent, and then builds a presenter for
 * that fragment; start packs those two extras.
 */
package com.renletix.healthcheckup.tutor.student.whr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TEntryBodyActivity extends ClmActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looks up by tag first so that a fragment restored after recreation is reused rather than
        // added a second time.
        TEntryBodyFragment fragment = (TEntryBodyFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // A missing user id becomes -1 and a missing master flag becomes false.
            fragment = TEntryBodyFragment.newInstance(getIntent().getLongExtra("KEY_USER_ID", -1),getIntent().getBooleanExtra("master",false));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new TEntryBodyPresenter(fragment);
    }
    public static void start(Context context, long userId,boolean master) {
        Intent intent = new Intent(context, TEntryBodyActivity.class);
        intent.putExtra("KEY_USER_ID", userId);
        intent.putExtra("master", master);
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
