/*
 * Full-screen popup over an activity: a translucent overlay with an add button, several action
 * icons and an image banner loaded from the network. The constructor inflates the layout and sizes
 * the window to cover the screen, status bar and bottom bar. It also starts the add icon's
 * rotate-in animation and requests banner data. Taps go first to the caller's
 * OnPopWindowClickListener, then either dismiss the popup at once or run exitAnimation, which
 * dismisses when the record icon's slide ends. The caller must call show() separately to display
 * it.
 */
package com.renletix.healthcheckup.module.home.itemViews.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ScaleBannerModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.bean.BannerBean;
import com.renletix.healthcheckup.util.GlideImageLoader;
import com.renletix.healthcheckup.view.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AnimationPopupWindow extends PopupWindow implements View.OnClickListener {

    private ImageView iv_add, iv_record, iv_above, iv_publish_topic;
    private ImageView iv_push_resale_faker, iv_push_photo_faker, iv_publish_faker;
    private View mMenuView;
    private FrameLayout root_layout;
    private TextView above_tv, record_tv, publish_topic_tv;
    private OnPopWindowClickListener listener;
    private Activity activity;

    /**
     * exitAnimation derives its slide distances from these values, each as the difference between
     * a def value and its current counterpart.
     */
    private float wightTvPhoto;
    private float heightTvPhoto;
    private int wightTvTaobao;
    private int heightTvTaobao;

    private float defwightTvPhoto;
    private float defheightTvPhoto;

    private float defwightTvTaobao;
    private float defheightTvTaobao;
    private Banner mBanner;

    /**
     * Keeps the activity for show() and the banner callbacks. All setup runs in initView, so the
     * popup is ready but not yet shown when this returns.
     */
    public AnimationPopupWindow(Activity context, OnPopWindowClickListener listener) {
        this.activity = context;
        initView(context, listener);
    }

    public void show() {
        //获取屏幕高度
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = activity.getWindow().getDecorView().getHeight();
        // With Gravity.BOTTOM the y value is a distance up from the bottom. For example, a 2340 px
        // decor whose visible frame ends at 2214 gives y = 126, so the popup starts above that
        // strip.
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, height - rect.bottom);
    }

    private void initView(Activity context, OnPopWindowClickListener listener) {
        this.listener = listener;
        initViewSetting(context);
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Status bar and bottom bar heights are added to the screen height so the overlay covers
        // them too, for example 2214 + 63 + 126 = 2403 px.
        this.setHeight(ScreenUtils.getScreenHeight() + getStatusBarHeight(context) + getBottomKeyboardHeight(context));
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The add icon's entry rotation is started here during construction; show() does not start
        // it again.
        startAnimation();
        // Lets the window extend past the screen bounds, which the oversized height set above
        // needs.
        this.setClippingEnabled(false);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
     */
    public static int getStatusBarHeight(Context mContext) {
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = mContext.getResources().getDimensionPixelSize(resourceId);

        return result;
    }

    /**
     * Returns the real display height minus the usable height that the window manager reports,
     * which is the space taken by a bottom bar. For example, 2340 − 2214 = 126 px. Exceptions
     * raised here are printed and leave the result at 0.
     */
    public static int getBottomKeyboardHeight(Activity mActivity) {
        int result = 0;
        try {
            int[] allDip = getAccurateScreenDpi(mActivity);
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            result = allDip[1] - dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the full physical display size through Display.getRealMetrics, called by reflection,
     * and returns {width, height} in pixels. If the lookup or the call fails, the error is printed
     * and the array stays {0, 0}.
     */
    public static int[] getAccurateScreenDpi(Activity mActivity) {
        int[] dp = new int[2];
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class c;
        try {
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            dp[0] = dm.widthPixels;
            dp[1] = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dp;
    }

    /**
     * Inflates the layout and binds its views. It registers this popup as the click listener for
     * the four tappable icons and starts the banner request. The faker icons get no listener.
     */
    private void initViewSetting(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's XML layout params are not applied; the
        // popup's own width and height decide its size.
        mMenuView = inflater.inflate(R.layout.popup_above_weight, null);
        root_layout = mMenuView.findViewById(R.id.root_layout);

        above_tv = mMenuView.findViewById(R.id.above_tv);
        record_tv = mMenuView.findViewById(R.id.record_tv);
        publish_topic_tv = mMenuView.findViewById(R.id.publish_topic_tv);

        iv_publish_topic = mMenuView.findViewById(R.id.iv_publish_topic);
        iv_publish_topic.setOnClickListener(this);

        iv_add = mMenuView.findViewById(R.id.add_iv);
        iv_add.setOnClickListener(this);
        iv_record = mMenuView.findViewById(R.id.iv_record);
        iv_record.setOnClickListener(this);
        iv_above = mMenuView.findViewById(R.id.iv_above);
        iv_above.setOnClickListener(this);
        iv_push_resale_faker = mMenuView.findViewById(R.id.iv_push_resale_faker);
        iv_push_photo_faker = mMenuView.findViewById(R.id.iv_push_photo_faker);
        iv_publish_faker = mMenuView.findViewById(R.id.iv_publish_faker);

        mBanner = mMenuView.findViewById(R.id.banner);

        // The banner is configured only in onSuccess and only for a non-empty list. On failure or
        // empty data it is left unconfigured.
        HttpGetUtil.get(UrlManager.SCALE_BANNER_URL,
                "",
                new ICallBackListener<ScaleBannerModel>() {
                    @Override
                    public void onSuccess(int code, ScaleBannerModel bean) {
                        if (bean != null && bean.getScaleBanner() != null && !bean.getScaleBanner().isEmpty()) {
                            List<String> mBannerData = new ArrayList<>();
                            // Image URLs are collected in server order, so a click position
                            // indexes back into the same getScaleBanner() list for its link.
                            for (BannerBean bannerBean : bean.getScaleBanner()) {
                                mBannerData.add(bannerBean.getImageUrl());
                            }
                            mBanner.setBannerStyle(1);
                            mBanner.setImageLoader(new GlideImageLoader());
                            mBanner.setImages(mBannerData);
                            //设置banner动画效果
                            mBanner.setBannerAnimation(Transformer.Default);
                            mBanner.isAutoPlay(true);
                            mBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    WebViewActivity.start(activity,
                                            bean.getScaleBanner().get(position).getUrl(),
                                            "");
                                    // Leaving through the banner runs the same exit as the add
                                    // button, so the popup dismisses after the record slide ends.
                                    exitAnimation();
                                }
                            });
                            //设置轮播时间
                            mBanner.setDelayTime(2500);
                            //设置指示器位置（当banner模式中有指示器时）
                            mBanner.setIndicatorGravity(7);
                            //banner设置方法全部调用完毕时最后调用
                            mBanner.start();
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBanner.getLayoutParams();
                            // Height is 30% of the banner's current width, for example 300 px for
                            // a 1000 px wide banner.
                            layoutParams.height = (int) (mBanner.getWidth() * 0.3f);
                            // Pushes the banner down by 85 dp plus the same bar heights that
                            // initView added to the window height.
                            layoutParams.topMargin = DensityUtil.dp2px(85) + getBottomKeyboardHeight(activity) + getStatusBarHeight(activity);
                            mBanner.setLayoutParams(layoutParams);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                }, ScaleBannerModel.class);
    }

    @Override
    public void onClick(View v) {
        // The caller's listener runs first for every tap, including ones the switch ignores. It is
        // called without a null check, so the constructor's listener must not be null.
        listener.onPopWindowClickListener(v);

        switch (v.getId()) {
            case R.id.add_iv:
                // The add button closes through the exit animation, and dismissal waits for it to
                // finish.
                exitAnimation();

                break;
            case R.id.iv_record:
            case R.id.iv_above:
            case R.id.iv_publish_topic:
                // Action icons dismiss the popup at once, with no exit animation.
                this.dismiss();
                break;
        }

    }


    /**
     * Rotates the add icon 45° about its centre over 250 ms with a bounce; fill-after keeps it at
     * 45° afterwards.
     */
    private void startAnimation() {
        RotateAnimation ra1 = new RotateAnimation(0, 45,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra1.setDuration(250);
        ra1.setInterpolator(new BounceInterpolator());
        ra1.setFillAfter(true);
        iv_add.startAnimation(ra1);

    }

    /**
     * Closing sequence: the add icon spins 90° and, with no fill-after, returns to its start pose.
     * The record and above icons slide over 300 ms, and the banner stops. Only the record slide's
     * end calls dismiss, so the popup closes about 300 ms after this starts.
     */
    private void exitAnimation() {

        RotateAnimation ra1 = new RotateAnimation(0, 90,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra1.setDuration(300);
        iv_add.startAnimation(ra1);

        // Moves by the def-minus-current difference on both axes; the above icon's slide below
        // uses the mirrored x distance.
        TranslateAnimation taRecord = new TranslateAnimation(
                0,
                defwightTvPhoto - wightTvPhoto,
                0,
                defheightTvPhoto - heightTvPhoto);

        taRecord.setDuration(300);
        taRecord.setFillAfter(true);
        iv_record.startAnimation(taRecord);
        taRecord.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_record.setVisibility(View.GONE);
                // Dismissing here ties the popup's closing to the end of this slide.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        TranslateAnimation taAbove = new TranslateAnimation(
                0,
                wightTvPhoto - defwightTvPhoto,
                0,
                defheightTvPhoto - heightTvPhoto);

        taAbove.setDuration(300);

        iv_above.startAnimation(taAbove);
        taAbove.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This slide has no fill-after, so hiding the icons at its end keeps them from
                // snapping back into view.
                iv_above.setVisibility(View.GONE);
                iv_push_resale_faker.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Auto play is stopped and the banner released right away, before the slides finish.
        if (mBanner != null){
            mBanner.stopAutoPlay();
            mBanner.releaseBanner();
        }
    }


    /**
     * Receives each tapped icon's view before the popup handles the tap, so the caller can switch
     * on its id.
     */
    public interface OnPopWindowClickListener {
        void onPopWindowClickListener(View v);
    }
}
