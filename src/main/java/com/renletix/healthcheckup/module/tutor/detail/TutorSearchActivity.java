/*
 * Hosts a TutorSearchFragment, built from the tutor id and detail bean that start puts into the
 * intent, and creates a TutorSearchPresenter for it.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorDetailBean;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TutorSearchActivity extends ClmActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looks for an existing fragment by tag first, so a recreated activity reuses the restored
        // fragment instead of adding a second one.
        TutorSearchFragment fragment = (TutorSearchFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // A missing id extra becomes 0, and the bean is null if none was passed.
            fragment = TutorSearchFragment.newInstance(getIntent().getLongExtra("id", 0),
                    (TutorDetailBean) getIntent().getSerializableExtra("KEY_STUDENTS_USER_BEAN"));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A new presenter is created for the fragment on each initView, whether the fragment was
        // just added or found by tag.
        new TutorSearchPresenter(fragment);
    }

    /**
     * These extra keys must match the ones read in initView.
     */
    public static void start(Context context, long id, TutorDetailBean detailBean) {
        Intent starter = new Intent(context, TutorSearchActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("KEY_STUDENTS_USER_BEAN", detailBean);
        context.startActivity(starter);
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
