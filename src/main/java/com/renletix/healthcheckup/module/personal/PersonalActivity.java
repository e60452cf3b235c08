/*
 * Hosts the personal page for the user id that start puts under KEY_USER_ID, with 0 when the extra
 * is missing. initView reuses a PersonalFragment already registered under its tag, as after the
 * activity is recreated, and otherwise creates one for the id and adds it to fl_container. A new
 * PersonalPresenter is then built around that fragment either way.
 */
package com.renletix.healthcheckup.module.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class PersonalActivity extends ClmActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        long userId = getIntent().getLongExtra("KEY_USER_ID", 0L);
        PersonalFragment fragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = PersonalFragment.newInstance(userId);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new PersonalPresenter(fragment);
    }

    public static void start(Context context,long userId) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra("KEY_USER_ID",userId);
        context.startActivity(intent);
    }

}
