// Stand-in for NewbieGuide's GuidePage: one page of the guide, its highlighted areas (views or
// rectangles in window coordinates) and the layout shown over the dimmed screen.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<Object> highLights = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    public GuidePage addHighLight(RectF rectF) {
        highLights.add(rectF);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    /** The highlighted areas, in window coordinates. */
    public List<RectF> getHighLightRects() {
        List<RectF> rects = new ArrayList<>();
        for (Object h : highLights) {
            if (h instanceof RectF) {
                rects.add((RectF) h);
            } else {
                View v = (View) h;
                int[] at = new int[2];
                v.getLocationInWindow(at);
                rects.add(new RectF(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()));
            }
        }
        return rects;
    }
}
