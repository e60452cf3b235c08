/*
 * Hosts the profile screen by reusing or adding a ProfileFragment under the tag "login_fragment"
 * and attaching a new presenter. It also applies a nickname returned from another activity to that
 * fragment.
 */
package com.renletix.healthcheckup.module.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class ProfileActivity extends ClmActivity {
    /**
     * Kept as a field so onActivityResult can push a returned nickname into the fragment.
     */
    ProfileFragment fragment;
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
        fragment = (ProfileFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = ProfileFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new ProfilePresenter(fragment);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The nickname is applied whenever data carries a non-empty "nickname" extra, such as the
        // one NickNameFragment returns; the request and result codes are not checked.
        if(data != null){
            String nickname = data.getStringExtra("nickname");
            if(fragment != null && !TextUtils.isEmpty(nickname))
                fragment.setNickName(nickname);
        }
    }
}
