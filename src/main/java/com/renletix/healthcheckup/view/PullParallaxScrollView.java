/*
 * Intercepts downward drags while the scroll view is at its top and turns them into a taller
 * header. The first such move records the finger's Y and the header's height, and each later move
 * sets the height to the recorded height plus half the drag. Release or cancel animates the header
 * back over 200 ms. setHeader must be called first; until then the view behaves as a plain
 * ScrollView.
 */
package com.renletix.healthcheckup.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Scroll view with a header image that, when the page is pulled down at its top, grows taller by
 * half the pull and springs back on release.
 */
public class PullParallaxScrollView extends ScrollView {
    private View header;
    /**
     * Header height when the current pull began; the spring-back animation returns to it.
     */
    private int headerHeight;
    /**
     * -1 means no pull is in progress.
     */
    private float startY = -1;

    public PullParallaxScrollView(Context context) {
        super(context);
    }

    public PullParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View header) {
        this.header = header;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            startY = ev.getY();
                            // Recorded only once per gesture, so the pull is measured from the
                            // first move made at the top.
                            headerHeight = header.getHeight();
                        }
                        // The cast applies before halving, so a finger 121 px below the start
                        // gives a pull of 60 px.
                        int pull = (int) (ev.getY() - startY) / 2;
                        if (pull > 0) {
                            setHeaderHeight(headerHeight + pull);
                            // The move is consumed so the ScrollView does not also scroll with it.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only animates when a pull happened and the header is still taller than its
                    // resting height.
                    if (startY >= 0 && header.getHeight() > headerHeight) {
                        ValueAnimator animator = ValueAnimator.ofInt(header.getHeight(), headerHeight);
                        animator.setDuration(200);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                setHeaderHeight((Integer) animation.getAnimatedValue());
                            }
                        });
                        animator.start();
                    }
                    // Reset on every release so that the next gesture records a fresh start.
                    startY = -1;
                    break;
                default:
                    break;
            }
        }
        // Moves upward, moves below the top and all other events reach the ScrollView unchanged.
        return super.onTouchEvent(ev);
    }
}
