/*
 * Screen that hosts the waist-hip record list: initView finds or adds the list fragment and wires
 * a new presenter to it, and start launches the screen from any Context.
 */
package com.renletix.healthcheckup.module.home.body.whr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class EntryBodyActivity extends ClmActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking up by tag first means a fragment that the FragmentManager restored after
        // recreation is reused instead of being added a second time.
        EntryBodyFragment entryFragment = (EntryBodyFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (entryFragment == null) {
            entryFragment = EntryBodyFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), entryFragment, R.id.fl_container, "login_fragment");
        }
        // A new presenter is created on every initView, so a restored fragment also gets one.
        new EntryBodyPresenter(entryFragment);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EntryBodyActivity.class));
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
