/*
 * Shows a four-page, full-screen image pager for first launch or upgrade, with a privacy dialog on
 * top until the user agrees. Tapping the last page finishes the guide. It then opens the main
 * screen if the stored isLogin flag is true, or the login screen if not.
 */
package com.renletix.healthcheckup.module.splash;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.splash.dialog.PrivacyDialog;
import com.renletix.healthcheckup.mvp.ClmActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends ClmActivity {

    /**
     * Holds the four pages in display order. MyPagerAdapter reads its count and views from here,
     * so the list must be filled before setAdapter runs.
     */
    List<View> list = new ArrayList<View>();
    ViewPager mViewPager;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each page needs its own ImageView, because one view cannot be added to two parents.
        ImageView imageView1 = getImageView();
        imageView1.setImageResource(R.mipmap.splash_one);
        ImageView imageView2 = getImageView();
        imageView2.setImageResource(R.mipmap.splash_two);
        ImageView imageView3 = getImageView();
        imageView3.setImageResource(R.mipmap.splash_three);
        ImageView imageView4 = getImageView();
        imageView4.setImageResource(R.mipmap.splash_four);

        // Only the fourth page has a click listener, so earlier pages are passed only by swiping.
        // finish() keeps Back from returning to the guide.
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                    MainActivity.start(GuideActivity.this);
                } else {
                    LoginActivity.start(GuideActivity.this);
                }
                GuideActivity.this.finish();
            }
        });

        list.add(imageView1);
        list.add(imageView2);
        list.add(imageView3);
        list.add(imageView4);

        initViewPager();

        // Runs after the pager is built, so the dialog opens over the first page.
        initPrivacyDialog();
    }

    private void initPrivacyDialog() {
        if (!PrivacyDialog.isAgreePrivacy()) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.show();
        }
    }

    private void initViewPager() {
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position 3 with zero pixel offset means the fourth page has settled fully into
                // view.
                if (position == 3 && positionOffsetPixels == 0) {
                    SPUtils.getInstance().getBoolean("isLogin", false);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mViewPager.setAdapter(new MyPagerAdapter());

    }

    /**
     * Builds a match-parent, centre-cropped image view on a white background, so images with
     * another aspect ratio fill the page.
     */
    private ImageView getImageView() {
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.WHITE);
        return imageView;
    }

    /**
     * Serves the fixed views in list by position and does not recycle them.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup arg0, final int position) {

            // Adds and returns the same view object, which lets isViewFromObject match pages by
            // identity.
            arg0.addView(list.get(position));

            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Removes the view from the pager only. list keeps it, so the same instance is added
            // again when the page comes back.
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
