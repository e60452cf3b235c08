/*
 * Hosts the waist-to-hip ratio detail screen. start() puts the waist and hipline into the intent,
 * initView reads them back into a new WhrRatioFragment, and a WhrRatioPresenter is then attached
 * to that fragment. The activity owns the title bar and closes on its left icon.
 */
package com.renletix.healthcheckup.module.home.body.ratio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class WhrRatioActivity extends ClmActivity {


    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.body_whr_ratio_top_title);
        WhrRatioFragment whrRatioFragment = (WhrRatioFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (whrRatioFragment == null) {
            // A missing extra reads as 0, so an intent not built by start() yields a request with
            // zero waist and hipline; a restored fragment keeps its own arguments and skips this
            // branch.
            whrRatioFragment = WhrRatioFragment.newInstance(getIntent().getDoubleExtra(WhrRatioFragment.KEY_WAIST, 0), getIntent().getDoubleExtra(WhrRatioFragment.KEY_HIPLINE, 0));
            FragmentUtil.add(getSupportFragmentManager(), whrRatioFragment, R.id.fl_container, "login_fragment");
        }
        new WhrRatioPresenter(whrRatioFragment);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }

    }


    public static void start(Context context, double waist, double hipline) {
        Intent intent = new Intent(context, WhrRatioActivity.class);
        // The extra keys come from the fragment, so both sides of the handoff use the same names.
        intent.putExtra(WhrRatioFragment.KEY_WAIST, waist);
        intent.putExtra(WhrRatioFragment.KEY_HIPLINE, hipline);
        context.startActivity(intent);
    }
}
