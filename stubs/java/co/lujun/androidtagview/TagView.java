// Stand-in for androidtagview's TagView: one rounded tag of text in a TagContainerLayout.
package co.lujun.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The library's TagView extends View and draws its tag in onDraw; this stub is a styled TextView.
 */
@SuppressLint("ViewConstructor")
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private final GradientDrawable bg = new GradientDrawable();

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        float dp = getResources().getDisplayMetrics().density;
        setPadding((int) (10 * dp), (int) (4 * dp), (int) (10 * dp), (int) (4 * dp));
        setTextColor(0xFF666666);
        bg.setCornerRadius(14 * dp);
        bg.setColor(0xFFF2F2F2);
        bg.setStroke((int) dp, 0xFFDDDDDD);
        setBackground(bg);
    }

    public void setTagBackgroundColor(int color) {
        bg.setColor(color);
    }

    public void setTagBorderColor(int color) {
        bg.setStroke((int) getResources().getDisplayMetrics().density, color);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }
}
