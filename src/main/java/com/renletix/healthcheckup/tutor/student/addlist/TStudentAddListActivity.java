/*
 * Hosts the student-add list screen. It shows a layout with a fragment container and reuses the
 * list fragment if the fragment manager already holds it under its tag, or adds a new one. It then
 * builds the presenter around that fragment, and start launches the screen from any context.
 */
package com.renletix.healthcheckup.tutor.student.addlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TStudentAddListActivity extends ClmActivity {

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
        // Looking the fragment up by tag first keeps a fragment restored after recreation instead
        // of adding a second copy to the container.
        TStudentAddListFragment fragment = (TStudentAddListFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TStudentAddListFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(),fragment,R.id.fl_container,"login_fragment");
        }

        // The fragment's initView calls mPresenter.loadStudents, so a presenter for it has to
        // exist before that view is built.
        new TStudentAddListPresenter(fragment);
    }
    public static void start(Context context){
        Intent starter = new Intent(context, TStudentAddListActivity.class);
        context.startActivity(starter);
    }
}
