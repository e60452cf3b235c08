/*
 * Hosts the history record screen. It puts one HistoryRecordFragment into the container of a
 * layout with no title bar and attaches a HistoryRecordPresenter to it, and start is the entry
 * point that launches it.
 */
package com.renletix.healthcheckup.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class HistoryRecordActivity extends ClmActivity {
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
        // Looking the fragment up by tag first reuses the one the fragment manager restored after
        // recreation, instead of adding a second copy.
        HistoryRecordFragment fragment = (HistoryRecordFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = HistoryRecordFragment.newInstance();
            FragmentUtil.add(
                    getSupportFragmentManager(), fragment,R.id.fl_container, "login_fragment");
        }
        new HistoryRecordPresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryRecordActivity.class);
        context.startActivity(intent);
    }
}
