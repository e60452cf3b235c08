// Stand-in for androidtagview's TagContainerLayout: tags of text laid out in wrapping rows,
// inside an optional border; taps and long taps reach the OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gap;
    private float borderWidth;
    private float tagTextSize = 14;
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float dp = getResources().getDisplayMetrics().density;
        gap = (int) (6 * dp);
        borderWidth = dp;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFDDDDDD);
    }

    public void setTags(List<String> tags) {
        removeAllTags();
        for (String tag : tags) addTag(tag);
    }

    public void addTag(String text) {
        final TagView tag = new TagView(getContext(), text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagTextSize);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTagClick(indexOfChild(tag), tag.getText().toString());
            }
        });
        tag.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onTagLongClick(indexOfChild(tag), tag.getText().toString());
                return listener != null;
            }
        });
        addView(tag);
    }

    public void removeAllTags() {
        removeAllViews();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    /** In sp; applies to the tags there are and those added later. */
    public void setTagTextSize(float size) {
        tagTextSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int inner = width - getPaddingLeft() - getPaddingRight() - 2 * gap;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, inner), bounded ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (bounded && x > 0 && x + child.getMeasuredWidth() > inner) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int contentHeight = getChildCount() == 0 ? 0 : y + rowHeight + 2 * gap;
        setMeasuredDimension(bounded ? resolveSize(width, widthMeasureSpec) : widest + 2 * gap + getPaddingLeft() + getPaddingRight(),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft() + gap;
        int right = r - l - getPaddingRight() - gap;
        int x = left, y = getPaddingTop() + gap, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > left && x + child.getMeasuredWidth() > right) {
                x = left;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In this stub the border is a plain square stroke with no fill, unlike androidtagview,
        // which draws the container with rounded corners and a background colour.
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            float h = borderWidth / 2;
            canvas.drawRect(h, h, getWidth() - h, getHeight() - h, borderPaint);
        }
    }
}
