/*
 * Hosts the knowledge-square screen: start opens the activity, and initView places a
 * KnowledgeSquareFragment in fl_container and builds a KnowledgeSquarePresenter for it, pairing
 * the two sides of KnowledgeSquareContract.
 */
package com.renletix.healthcheckup.module.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class KnowledgeSquareActivity extends ClmActivity {
    public static void start(Context context) {
        // Needs only a Context; no extras are put on the intent.
        Intent intent = new Intent(context, KnowledgeSquareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking the fragment up by tag first reuses the one the fragment manager restores after
        // recreation, so a second copy is not added.
        KnowledgeSquareFragment knowledgeSquareFragment = (KnowledgeSquareFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (knowledgeSquareFragment == null) {
            knowledgeSquareFragment = KnowledgeSquareFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), knowledgeSquareFragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is created on every initView call, whether the fragment is new or restored.
        new KnowledgeSquarePresenter(knowledgeSquareFragment);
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
