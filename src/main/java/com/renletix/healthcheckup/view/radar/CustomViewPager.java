/*
 * Records how fast each swipe moves sideways, in pixels per second, as touch events pass through
 * the pager, and makes it available through getSpeed. Paging itself is left to ViewPager.
 */
package com.renletix.healthcheckup.view.radar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

//继承ViewPager
public class CustomViewPager extends ViewPager {
 
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float LastX;//按下时的横坐标，用来计算滑动速率
    private float mSpeed;//速率
    private long downTime;//记录时间
    //重写dispatchTouchEvent方法
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each event's x is read before dispatch. On ACTION_DOWN it and the time become the start
        // point, and on ACTION_UP they give the speed: 300 px in 150 ms gives 2000, and a leftward
        // swipe gives a negative value.
        float x=ev.getX();
        switch(ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downTime=System.currentTimeMillis();//按下的时间
                LastX=x;
                break;
            case MotionEvent.ACTION_MOVE://移动的中途
                float currentX=ev.getX();
                break;
            case MotionEvent.ACTION_UP://抬起
                mSpeed = ((x - LastX)*1000)/(System.currentTimeMillis()-downTime);//横向移动距离除以按下到抬起的毫秒数，乘以1000得到每秒的像素速率
                break;
        }
        // Tracking never consumes the event, so ViewPager still swipes as usual.
        return super.dispatchTouchEvent(ev);
    }

    public float getSpeed() {
        return mSpeed;
    }

    /**
     * The next ACTION_UP overwrites any value set here.
     */
    public void setSpeed(float mSpeed) {
        this.mSpeed = mSpeed;
    }
}
