// Stand-in for jzxiang pickerview's WheelView: a wheel of an adapter's texts; dragging moves
// the selection a row at a time and tells the changing listeners (setCurrentItem does not).
package com.jzxiang.pickerview.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;
import com.jzxiang.pickerview.config.PickerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Is sized for five rows and draws the adapter texts around currentItem, the middle one in the
 * theme colour between two lines. A drag selects the item as many rows from the pressed item as
 * the finger moved, clamped to the ends, and tells the listeners on each change. Release snaps the
 * drawing back with no fling, unlike the library's wheel, which keeps scrolling after a fling.
 */
public class WheelView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private AbstractWheelTextAdapter adapter;
    private PickerConfig config = new PickerConfig();
    private int currentItem;
    private float downY;
    private int downItem;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setConfig(PickerConfig config) {
        this.config = config;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int index) {
        if (adapter != null && index >= 0 && index < adapter.getItemsCount()) {
            currentItem = index;
            invalidate();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float textSize() {
        PickerConfig c = adapter != null && adapter.getConfig() != null ? adapter.getConfig() : config;
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, c.mWheelTVSize, getResources().getDisplayMetrics());
    }

    private float rowHeight() {
        return textSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize());
        paint.setColor(config.mThemeColor);
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, paint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, paint);
        int half = (int) (getHeight() / row / 2) + 1;
        for (int k = -half; k <= half; k++) {
            CharSequence text = adapter == null ? null : adapter.getItemText(currentItem + k);
            if (text == null) continue;
            float y = centerY + k * row + dragOffset;
            paint.setColor(k == 0 ? config.mThemeColor : 0xFF999999);
            canvas.drawText(text.toString(), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                int rows = Math.round(dy / rowHeight());
                int target = Math.max(0, Math.min(count() - 1, downItem - rows));
                dragOffset = target == downItem - rows ? dy - rows * rowHeight() : 0;
                if (target != currentItem) {
                    int old = currentItem;
                    currentItem = target;
                    for (OnWheelChangedListener l : new ArrayList<>(listeners)) l.onChanged(this, old, target);
                }
                invalidate();
                break;
            default:
                dragOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
