/*
 * Hosts the profile editor. It adds or reuses a TProfileFragment and pairs it with a
 * TProfilePresenter. A nickname returned from a started activity is forwarded into that fragment.
 */
package com.renletix.healthcheckup.tutor.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TProfileActivity extends ClmActivity{

    /**
     * Kept so that onActivityResult can push a returned nickname into the fragment.
     */
    TProfileFragment fragment;
    @Override
    protected void initView(Bundle savedInstanceState) {
        fragment = (TProfileFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TProfileFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new TProfilePresenter(fragment);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked. Any result whose data carries a non-empty
        // "nickname" extra updates the label, and a return with no data is ignored.
        if (data!=null){
            String nickName = data.getStringExtra("nickname");
            if (fragment!=null&&!TextUtils.isEmpty(nickName)){
                fragment.setNickName(nickName);
            }
        }
    }


}
