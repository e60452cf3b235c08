// Stand-in for NewbieGuide's Controller: lays the guide over the activity's content, one page
// at a time (dimmed screen, clear highlights, the page's layout); a tap shows the next page,
// and after the last the layer goes away. Shown guides are remembered in SharedPreferences.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private Layer layer;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (builder.pages.isEmpty() || layer != null) return;
        // A missing label is keyed "null" here; the library's Builder.show throws
        // IllegalArgumentException when no label was set.
        if (!builder.alwaysShow && prefs.getBoolean(String.valueOf(builder.label), false)) return;
        ViewGroup content = (ViewGroup) builder.activity.findViewById(android.R.id.content);
        if (content == null) return;
        layer = new Layer(builder.activity);
        content.addView(layer, new ViewGroup.LayoutParams(-1, -1));
        prefs.edit().putBoolean(String.valueOf(builder.label), true).apply();
        index = 0;
        layer.showPage(builder.pages.get(0));
        if (builder.listener != null) builder.listener.onShowed(this);
    }

    /** Shows the next page, or removes the guide after the last. */
    public void showNext() {
        if (layer == null) return;
        if (++index < builder.pages.size()) layer.showPage(builder.pages.get(index));
        else remove();
    }

    public void remove() {
        if (layer == null) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (builder.listener != null) builder.listener.onRemoved(this);
    }

    @SuppressLint("ViewConstructor")
    private class Layer extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<RectF> holes;

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNext();
                }
            });
        }

        void showPage(GuidePage page) {
            removeAllViews();
            holes = page.getHighLightRects();
            if (page.getLayoutRes() != 0) LayoutInflater.from(getContext()).inflate(page.getLayoutRes(), this, true);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            int[] at = new int[2];
            getLocationInWindow(at);
            for (RectF r : holes) {
                RectF local = new RectF(r);
                local.offset(-at[0], -at[1]);
                canvas.drawRect(local, clear);
            }
        }
    }
}
