package com.renletix.healthcheckup.module.home.ketone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Helpers of the health job tests (ketone, medical reports, health record, questionnaire). */
public class Taps {
    /** A tap; the looper runs after it, as between a user's taps. */
    public static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view in the row (adapter position) of a list, or null when the row or view is not shown. */
    public static String row(RecyclerView rv, int row, int id) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(row);
        View v = h == null ? null : h.itemView.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The first view under root that shows the text. */
    public static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
