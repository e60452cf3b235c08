/*
 * Hosts the nickname editor. The nickname from the launching intent seeds a TNickNameFragment,
 * which is paired with a TNickNamePresenter.
 */
package com.renletix.healthcheckup.tutor.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TNickNameActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String nickName = intent.getStringExtra("KEY_NICK_NAME");
        // A fragment restored under this tag is reused, so only a freshly created one is seeded
        // with nickName.
        TNickNameFragment fragment = (TNickNameFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TNickNameFragment.newInstance(nickName);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // The presenter is not kept here; each initView call creates a new one.
        new TNickNamePresenter(fragment);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    public static void start(Activity activity,String nickName) {
        Intent intent = new Intent(activity, TNickNameActivity.class);
        intent.putExtra("KEY_NICK_NAME",nickName);
        // Opened for a result with request code 1000; the edited name comes back in the "nickname"
        // extra.
        activity.startActivityForResult(intent,1000);
    }
}
