package com.renletix.healthcheckup.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty states of lists and pages, built in code: a text, and a button where the caller gives an
 * action.
 */
public class ViewEmpty {

    /** "No data" for a list. */
    public static View getEmpty(Context context, RecyclerView recyclerView) {
        return build(context, "暂无数据", null, null);
    }

    /** The text; a tap anywhere runs the listener when there is one. */
    public static View getEmpty(Context context, int textRes, View.OnClickListener listener) {
        View view = build(context, context.getString(textRes), null, null);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    /** The text with a button that runs the listener. */
    public static View getEmpty(Context context, int textRes, int buttonRes, View.OnClickListener listener) {
        return build(context, context.getString(textRes), context.getString(buttonRes), listener);
    }

    /**
     * A tutor's view of a student's empty record: the text, and for the student's main tutor
     * (master) a button that reminds the student.
     */
    public static View getAlertEmpty(boolean master, Context context, int textRes, View.OnClickListener listener) {
        return build(context, context.getString(textRes), master ? "提醒TA" : null, listener);
    }

    /** The empty state under a post's comments. */
    public static View getCommentEmpty(Context context, int textRes) {
        return build(context, context.getString(textRes), null, null);
    }

    private static View build(Context context, String text, String button, View.OnClickListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (40 * density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFF999999);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        layout.addView(tv);

        if (button != null) {
            TextView btn = new TextView(context);
            btn.setText(button);
            btn.setTextColor(0xFFFFFFFF);
            btn.setTextSize(14);
            btn.setGravity(Gravity.CENTER);
            btn.setBackgroundColor(0xFF3D9FF9);
            btn.setPadding(pad / 2, pad / 5, pad / 2, pad / 5);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad / 2;
            btn.setOnClickListener(listener);
            layout.addView(btn, lp);
        }
        return layout;
    }
}
