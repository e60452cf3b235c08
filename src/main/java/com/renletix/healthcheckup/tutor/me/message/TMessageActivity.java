/*
 * Hosts TMessageFragment in R.id.fl_container under the tag "login_fragment" and pairs it with a
 * TMessagePresenter; start() opens this screen from any Context.
 */
package com.renletix.healthcheckup.tutor.me.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TMessageActivity extends ClmActivity{

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking the fragment up by tag first means one the fragment manager already holds, such
        // as one restored from saved state, is reused instead of being added a second time.
        TMessageFragment fragment = (TMessageFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TMessageFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A new presenter is built on each initView call, whether the fragment is new or reused.
        TMessagePresenter presenter = new TMessagePresenter(fragment);

    }

    public static void start(Context context){
        Intent intent = new Intent(context, TMessageActivity.class);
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
