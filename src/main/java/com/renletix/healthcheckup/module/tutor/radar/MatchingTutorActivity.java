/*
 * Hosts the tutor matching screen in a title-less layout with a transparent status bar. initView
 * reuses the fragment already registered under the tag "fragment" when the activity is recreated,
 * and adds a new one to the container only when none exists, so no second copy is stacked. A
 * presenter is then constructed with that fragment as its view on every initView.
 */
package com.renletix.healthcheckup.module.tutor.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class MatchingTutorActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The same tag is used for both lookup and add, which is what lets an existing fragment be
        // found again.
        MatchingTutorFragment fragment = (MatchingTutorFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        if (fragment == null) {
            fragment = MatchingTutorFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "fragment");
        }
        // The presenter is not kept by the activity; it is built again here even when the fragment
        // is reused.
        new MatchingTutorPresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MatchingTutorActivity.class);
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
