/*
 * Builds a half-circle arc gauge with a body-type label and a weight label, and maps a BMI value
 * onto the arc's progress. The constructor inflates the layout and sizes the arc from the screen
 * width. The setters then fill the labels and start the arc animation. The weight and BMI setters
 * share one animator: each cancels the running animation before resetting or restarting it.
 */
package com.renletix.healthcheckup.view.arcProgress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

public class CommonArcProgress {
    private Context mContext;
    private ArcProgress mArcProgress;

    private TextView mBodyTv;
    private TextView mWeightTv;

    private View view;
    private ValueAnimator mAnimator;
    /**
     * Progress covered by one BMI band; band starts are spaced by one band plus this gap.
     */
    private float avgProgress = 20.833332f;  //每段弧的进度
    private float interval = 5.555556f;  //段与段之间的间隔

    public CommonArcProgress(Context context){
        this.mContext = context;
        view = View.inflate(context, R.layout.common_arc_progress, null);
        mArcProgress = (ArcProgress)view.findViewById(R.id.progress_bar);
        mBodyTv = (TextView)view.findViewById(R.id.body_tv);
        mWeightTv = (TextView)view.findViewById(R.id.weight_tv);
        float screenWidth = DensityUtil.getScreenWidth(context);

        // The arc is 70% of the screen wide and half that tall plus 10dp, so only the upper half
        // circle shows; the radius is half the width.
        mArcProgress.setLayoutParams(new FrameLayout.LayoutParams((int)(screenWidth*0.7f), ((int)(screenWidth*0.7f)/2) + DensityUtil.dip2px(context, 10)));
        mArcProgress.setRadius(screenWidth*0.7f/2);
    }

    /**
     * 设置肥胖类型
     * @param str
     * */
    public void setBodyText(String str){

        // Null or empty text clears the label instead of keeping the old value.
        if(TextUtils.isEmpty(str) || mBodyTv == null){
            mBodyTv.setText("");
        }else{
            mBodyTv.setText(str);
        }
    }

    /**
     * 设置体重值
     * @param weight
     * */
    public void setWeightText(double weight){

        // A weight of zero or less shows "--" and resets the arc to 0. The running animator is
        // cancelled first so a later frame cannot overwrite the reset.
        if(weight > 0 &&  mWeightTv != null) {
            Spannable text = getCenterSpannable(FormatUtil.formatNum(weight) + "", "#000000", UnitUtil.getUnit());
            mWeightTv.setText(text);
        }else{
            Spannable text = getCenterSpannable("--", "#000000", UnitUtil.getUnit());
            mWeightTv.setText(text);
            if (mAnimator != null) mAnimator.cancel();
            mArcProgress.setProgress(0);
        }
    }

    /**
     * 设置bmi值
     * @param bmi
     * */
    public void setBmiText(double bmi){
        int progress;
        if(bmi > 0) {
            Log.d("sulk", "setBmiText:interval:" + interval + " avgProgress:" + avgProgress);

            // Each band scales its BMI range onto avgProgress, offset by earlier bands and gaps.
            // For example, BMI 10 gives 11, and BMI 21 gives int(2.5/5.5*20.83)=9, plus
            // 5.56+20.83, so 35. Any BMI of 28 or more is fixed at 89.
            if (bmi < 18.5) {
                progress = (int) (bmi / 18.5 * avgProgress);
            } else if (bmi >= 18.5 && bmi < 24) {
                progress = (int) ((int) ((bmi - 18.5) / 5.5 * avgProgress) + interval + avgProgress);
            } else if (bmi >= 24 && bmi < 28) {
                progress = (int) ((int) ((bmi - 24) / 4 * avgProgress) + interval * 2 + 2 * avgProgress);
            } else {
                progress = (int) 89.58333f;
            }
            setAnimation(mArcProgress, progress);
        }else{
            if (mAnimator != null) mAnimator.cancel();
            mArcProgress.setProgress(0);
        }
    }

    private Spannable getCenterSpannable(String first, String color, String second) {
        String[] start = new String[]{first, second};
        // Two spaces separate value and unit. The size span starts after the value, so it covers
        // the separator and the unit.
        String text = start[0] + "  " + start[1];

        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0,
                start[0].length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(15, true),
                start[0].length(), text.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannable;
    }

    public View getView() {
        return view;
    }

    private void setAnimation(final ProgressBar progressBar, int end) {
        // Cancelling the previous animator keeps two animations from setting progress at once; the
        // new one runs from 0 to end in 1000 ms.
        if (mAnimator != null) mAnimator.cancel();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, end).setDuration(1000);
        mAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress(((Integer) animation.getAnimatedValue()).intValue());
            }
        });
        valueAnimator.start();
    }


}
