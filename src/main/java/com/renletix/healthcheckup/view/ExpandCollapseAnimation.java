/*
 * Animates a view's height inside a LinearLayout by changing its bottomMargin, not by scaling. The
 * constructor fixes the travel distance and the starting margin. applyTransformation then moves
 * the margin a fraction of that distance on each frame and requests a new layout. The view keeps a
 * 51 dp strip showing when collapsed.
 */
package com.renletix.healthcheckup.view;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.util.DensityUtil;

public class ExpandCollapseAnimation extends Animation {
    public static final int COLLAPSE = 1;
    public static final int EXPAND = 0 ;
    /**
     * Height in px, for 51 dp, that remains visible when the view is collapsed.
     */
    private int showHeight = DensityUtil.dip2px(HTApp.getContext(), 51);
    private View mAnimatedView;
    private int mEndHeight;
    private LinearLayout.LayoutParams mLayoutParams;
    private int mType = EXPAND;

    public ExpandCollapseAnimation(View view, int type) {
        mAnimatedView = view;
        // getHeight is read here, so the view must already be laid out; a zero height gives a
        // negative travel distance.
        mEndHeight = view.getHeight() - showHeight;
        mLayoutParams = ((LinearLayout.LayoutParams) view.getLayoutParams());
        // Without layout params the view is only made visible. mType stays EXPAND, and
        // applyTransformation changes nothing because mLayoutParams is null.
        if (mLayoutParams == null){
            view.setVisibility(View.VISIBLE);
            return;
        }
        mType = type;
        // EXPAND starts from a margin of -mEndHeight and ends at 0; COLLAPSE starts at 0 and ends
        // at -mEndHeight.
        if (mType == EXPAND){
            mLayoutParams.bottomMargin = -mEndHeight;
        }else{
            mLayoutParams.bottomMargin = 0;
        }
    }

    /**
     * Leaves the margin at 0, the expanded state, whatever mType is, and then clears the animation
     * from the view.
     */
    public void stopAnimation(){
        if (mLayoutParams != null){
            mLayoutParams.bottomMargin = 0;
        }
        if (mAnimatedView != null){
            mAnimatedView.clearAnimation();
        }
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if ((mLayoutParams != null) && (mAnimatedView != null)){
            if (interpolatedTime < 1.0F) {
                if (mType == EXPAND){
                    // Example: with mEndHeight 147 at interpolatedTime 0.5, the margin is -147 +
                    // 73 = -74.
                    mLayoutParams.bottomMargin = (-mEndHeight + (int) (interpolatedTime * mEndHeight));
                }else{
                    mLayoutParams.bottomMargin =(-(int) (interpolatedTime * mEndHeight));
                }
                this.mAnimatedView.requestLayout();
                Log.d("test", "interpolatedTime < 1.0f");
            }else{
                // The last frame sets the end margin exactly rather than relying on
                // interpolatedTime * mEndHeight.
                if (mType == EXPAND){
                    mLayoutParams.bottomMargin =0;
                    this.mAnimatedView.requestLayout();
                }else{
                    mLayoutParams.bottomMargin = -mEndHeight;
                    this.mAnimatedView.requestLayout();
                }

                Log.d("test", "else");
            }
            Log.d("test", (mType == EXPAND?"EXPAND":"COLLAPSE")+":applyTransformation:"+ mLayoutParams.bottomMargin+" mAnimatedView:"+ mAnimatedView.getHeight());
        }

    }

    public int getType() {
        return mType;
    }
}
