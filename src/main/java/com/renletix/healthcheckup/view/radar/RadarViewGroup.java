/*
 * Shows a square radar area. The child with id id_scan_circle fills that area, and setDatas adds
 * up to five circular avatar views at random points on each call. Child 0 must be that background,
 * since setDatas removes every child after it and setCurrentShowItem maps item i to child i+1.
 * onMeasure makes the area square and, once avatar data exists, tells the RadarView how many items
 * to scan and starts it. Each avatar is enlarged in turn while the previous one shrinks back, so
 * the last avatar of a page stays enlarged.
 */
package com.renletix.healthcheckup.view.radar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.me.view.GlideCircleTransform;
import com.renletix.healthcheckup.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 雷达View
 * 包含一个RadarView 作为雷达背景
 * 和多个ImageView 作为用户头像
 */

public class RadarViewGroup extends ViewGroup {


    public RadarViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RadarViewGroup(Context context) {
        this(context, null);
    }

    public RadarViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private int dataLength;
    private int mWidth;// 其实是直径
    private int mHeight;
    private List<RoundData> mDatas = new ArrayList<RoundData>();
    private CircleView currentShowChild;


    /**
     * 头像在setDatas中直接布局，这里只布局雷达背景
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View scan = findViewById(R.id.id_scan_circle);
        if (scan != null) {
            scan.layout(0, 0, mWidth, mHeight);
        }
    }


    /**
     * 测量为正方形，有数据时启动雷达扫描
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureSize(widthMeasureSpec);
        int heightSize = measureSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Both sides become the smaller measured side, so the scan view gets a square in onLayout.
        // The dimension set on this view a few lines earlier can still be a rectangle.
        mWidth = mHeight = Math.min(mWidth, mHeight);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // 有数据时启动雷达扫描
            if (view.getId() == R.id.id_scan_circle) {

                // This check runs on every measure pass, so startScan is called again on each pass
                // while data exists. With no data the scan is not started here.
                if (mDatas != null && mDatas.size() > 0) {
                    RadarView radarView = (RadarView) view;
                    radarView.setMaxScanItemCount(mDatas.size());
                    radarView.startScan();
                }

            }
        }
    }


    private int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // With no limit (UNSPECIFIED) the side is 300 px. AT_MOST caps it at 300, so a 1080 limit
        // gives 300 and a 200 limit gives 200.
        int result = 300;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(300, size);
                break;
        }

        return result;
    }

    /**
     * position counts the setDatas calls that had data and selects the page, and matchCount is the
     * page size.
     */
    int position = 0;
    int matchCount = 5;

    /**
     * 按页取出头像地址，在随机位置显示头像
     */
    public void setDatas(List<String> userDatas) {
        if (userDatas != null && !userDatas.isEmpty()) {
            // Only a non-empty list replaces the previous page; on null or empty input mDatas is
            // left as it was. Child 0, the radar background, stays.
            removeViews(1, getChildCount() - 1);
            mDatas.clear();

            int min = position * matchCount;
            int max = min + matchCount;
            // With 12 items, page 2 shows 10 to 11 and page 3 wraps to show 0 to 4. With 10
            // items, page 2 wraps already.
            if (min >= userDatas.size()) {
                min = 0;
                max = matchCount;
            }
            if (max > userDatas.size()) {
                max = userDatas.size();
            }
            // Each non-empty call moves to the next page, so repeated calls step through the list.
            position++;
            // avatarHalf is 60 dp in pixels. It is used as a margin that keeps points away from
            // the lower and right edges.
            int avatarHalf = DensityUtil.dip2px(getContext(), 60);
            int screenWidth = ScreenUtils.getScreenWidth();
            for (int index = min; index < max; index++) {
                String url = userDatas.get(index);
                RoundData roundData1 = new RoundData();
                if (TextUtils.isEmpty(url)) {

                    // 默认
                    Random radomSex = new Random();
                    int nextInt = radomSex.nextInt(2);
                    if (nextInt == 1) {
                        roundData1.resId = R.mipmap.icon_user_female;
                    } else {
                        roundData1.resId = R.mipmap.icon_user_male;
                    }

                } else {
                    roundData1.imageUrl = url;
                }


                Random random = new Random();
                // Points are based on the screen width, not on this view's size. halfHeight is
                // also taken from the width, so each quadrant is square.
                int halfWidth = ScreenUtils.getScreenWidth() / 2;
                int halfHeight = ScreenUtils.getScreenWidth() / 2;
                // 随机要放在象限内
                switch (index) {
                    case 0:
                        // 左上
                        roundData1.x = random.nextInt(halfWidth);
                        roundData1.y = random.nextInt(halfHeight);
                        break;
                    case 1:
                        // 右上
                        roundData1.x = random.nextInt(halfWidth) + halfWidth;
                        roundData1.y = random.nextInt(halfHeight);
                        break;
                    case 2:
                        // 左下
                        roundData1.x = random.nextInt(halfWidth);
                        // Lower quadrants start at halfWidth minus avatarHalf: with a width of
                        // 1080 and avatarHalf 180, y runs from 360 to 899.
                        roundData1.y = random.nextInt(halfHeight) + halfWidth - avatarHalf;
                        break;
                    case 3:
                        // 右下
                        roundData1.x = random.nextInt(halfWidth) + halfWidth - avatarHalf;
                        roundData1.y = random.nextInt(halfHeight) + halfWidth - avatarHalf;
                        break;
                    default:
                        // The default case keeps avatarHalf clear of each side: with a width of
                        // 1080 and avatarHalf 180, x runs from 180 to 899, and y the same.
                        roundData1.x = random.nextInt(halfWidth * 2 - 2 * avatarHalf) + avatarHalf;
                        roundData1.y = random.nextInt(halfHeight * 2 - 2 * avatarHalf) + avatarHalf;
                        break;
                }
                // A point whose avatarHalf margin would run past the screen width is pulled back
                // by avatarHalf. y is compared with the width too, because the area is treated as
                // square.
                if (roundData1.x + avatarHalf > screenWidth) {
                    roundData1.x = roundData1.x - avatarHalf;
                }
                if (roundData1.y + avatarHalf > screenWidth) {
                    roundData1.y = roundData1.y - avatarHalf;
                }
                mDatas.add(roundData1);

            }

        }

        // One 40 dp CircleView is built for each entry in mDatas, so this loop uses whatever page
        // mDatas holds at this point.
        dataLength = mDatas.size();
        for (int index = 0; index < dataLength; index++) {
            RoundData roundData = mDatas.get(index);
            Log.i("sulk", "========" + roundData.imageUrl);
            int productSize = DensityUtil.dip2px(getContext(), 40);
            ImageView imageView = new CircleView(getContext());
            LayoutParams imageLayoutParams = new LayoutParams(productSize, productSize);
            imageView.setLayoutParams(imageLayoutParams);

            // An empty url means resId holds a randomly chosen default icon. Otherwise Glide loads
            // the url through GlideCircleTransform and shows visitor_icon_boy until the image
            // arrives.
            if (TextUtils.isEmpty(roundData.imageUrl)) {
                imageView.setImageResource(roundData.resId);
            } else {
                Glide.with(getContext())
                        .load(roundData.imageUrl)
                        .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(getContext(), 0,
                                getContext().getResources().getColor(R.color.android_white))).placeholder(R.mipmap.visitor_icon_boy))
                        .into(imageView);
            }

            addView(imageView);
            // The view is positioned here at the stored point because onLayout only positions the
            // background, so later layout passes leave these bounds as they are.
            imageView.layout(roundData.x, roundData.y, roundData.x + productSize,
                    roundData.y + productSize);

            // 一个一个头像展示
            setCurrentShowItem(index);


        }
    }

    /**
     * Calls clearPortaitIcon and shrinks a previously enlarged avatar back to scale 1 on both axes
     * over 300 ms. A null view, as on the first call, does nothing.
     */
    private void resetAnim(CircleView view) {
        if (view != null) {
            view.clearPortaitIcon();
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f).setDuration(300);
            animator3.start();
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f).setDuration(300);
            animator4.start();
        }
    }

    /**
     * Scales the avatar to twice its size on both axes over 300 ms.
     */
    private void startAnim(CircleView view, int index) {


        if (view != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 2f).setDuration(300);
            animator.start();
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 2f).setDuration(300);
            animator2.start();
        }
    }

    public void setCurrentShowItem(int index) {
        // The child at index+1 is used because child 0 is the radar background. ViewGroup returns
        // null for an index past the last child, and both animations skip null.
        CircleView circleView = (CircleView) getChildAt(index + 1);

        // 回退之前的
        resetAnim(currentShowChild);
        // 展示当前的
        currentShowChild = circleView;
        startAnim(circleView, index);

    }

    public interface IRadarClickListener {
        void onRadarItemClick(int position);
    }

    /**
     * x and y are the avatar's top-left corner in pixels, and resId is used only when imageUrl is
     * empty.
     */
    public class RoundData {
        public int resId;
        public int x;
        public int y;
        public String imageUrl;

    }
}
