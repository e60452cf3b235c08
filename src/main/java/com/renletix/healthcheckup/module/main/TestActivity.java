/*
 * Bare activity that inflates R.layout.activity_test through ClmActivity's layout hook and does no
 * extra setup in initView.
 */
package com.renletix.healthcheckup.module.main;

import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;

public class TestActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

}
