/*
 * Hosts one page of the fat-reduction questionnaire. Each page is a separate activity started with
 * its page index, and it registers itself with QuestionManager so that all pages can be finished
 * together. It attaches a single FatReduceQuestionFragment and wires it to a new
 * FatReduceQuestionPresenter.
 */
package com.renletix.healthcheckup.module.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class FatReduceQuestionActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering here and removing in onDestroy keep QuestionManager's list limited to pages
        // that are still alive.
        QuestionManager.getInstance().addActivity(this);
        int index = getIntent().getIntExtra(FatReduceQuestionFragment.KEY_CURRENT_INDEX,0);
        Bundle bundle = new Bundle();
        bundle.putInt(FatReduceQuestionFragment.KEY_CURRENT_INDEX,index);
        // A fragment that the manager already holds under this tag is reused instead of adding a
        // second copy. A new presenter is still created and attached to it.
        FatReduceQuestionFragment fatReduceQuestionFragment = (FatReduceQuestionFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fatReduceQuestionFragment == null) {
            fatReduceQuestionFragment = new FatReduceQuestionFragment();
            fatReduceQuestionFragment.setArguments(bundle);
            FragmentUtil.add(getSupportFragmentManager(), fatReduceQuestionFragment, R.id.fl_container, "login_fragment");
        }
        new FatReduceQuestionPresenter(fatReduceQuestionFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuestionManager.getInstance().removeActivity(this);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    /**
     * Launch helper for a page. Index 0 is the first page, and it is also used when the extra is
     * missing.
     */
    public static void start(Context activity,int index){
        Intent intent = new Intent(activity, FatReduceQuestionActivity.class);
        intent.putExtra(FatReduceQuestionFragment.KEY_CURRENT_INDEX,index);
        activity.startActivity(intent);
    }
}
