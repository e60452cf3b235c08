/*
 * Shows the body help pages as swipeable full-screen images. initView sets the title, fills a list
 * of image views, then gives that list to a ViewPager adapter. The title bar's left icon finishes
 * the host activity, and the loading hooks are empty.
 */
package com.renletix.healthcheckup.module.home.body.help;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.ViewAdapter;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

public class BodyHelpFragment extends ClmFragment<com.renletix.healthcheckup.module.home.body.help.BodyHelpContract.Presenter> implements com.renletix.healthcheckup.module.home.body.help.BodyHelpContract.View {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Pages the adapter shows, in order; init() fills it before the adapter is built, so the pager
     * has both images from the start.
     */
    List<View> mList = new ArrayList<>();
    ViewAdapter mAdapter;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_body_help;
    }

    @Override
    protected void initView(View rootView) {
        mTitleTv.setText(R.string.body_help_top_title);
        // init must run before the adapter is created so the pager gets a populated list; each
        // further call of init would append two more pages to the same list.
        init();
        mAdapter = new ViewAdapter(mList);
        mViewPager.setAdapter(mAdapter);
    }

    public static BodyHelpFragment newInstance() {
        Bundle args = new Bundle();
        BodyHelpFragment fragment = new BodyHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }

    }

    /**
     * Builds two image views that fill their page and stretch the image with FIT_XY, which ignores
     * aspect ratio; the order of the adds sets the page order.
     */
    private void init() {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.icon_body_help1);
        mList.add(imageView);

        ImageView imageView1 = new ImageView(getContext());
        imageView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView1.setImageResource(R.mipmap.icon_body_help2);
        mList.add(imageView1);
    }

    @Override
    public void showLoading(int msg) {

    }

    @Override
    public void hideLoading() {

    }
}
