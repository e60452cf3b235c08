package com.renletix.healthcheckup.module.dynamic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finds shown texts in a view tree (for the feed, knowledge and topic tests). */
public class Views {
    /** The texts of the visible text views under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : textViews(root)) out.add(t.getText().toString());
        return out;
    }

    /** The first visible text view under root that shows the text, or null. */
    public static TextView find(View root, String text) {
        for (TextView t : textViews(root)) if (t.getText().toString().equals(text)) return t;
        return null;
    }

    /** The list row (child of a RecyclerView) that holds the view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first visible text view in the activity that shows the text, or null. */
    public static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** The first edit field under root, or null. */
    public static EditText editText(View root) {
        for (TextView t : textViews(root)) if (t instanceof EditText) return (EditText) t;
        return null;
    }

    private static List<TextView> textViews(View root) {
        List<TextView> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(textViews(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
