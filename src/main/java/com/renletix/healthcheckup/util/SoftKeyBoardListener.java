/*
 * Registers a global layout listener on the activity's decor view and compares the window's
 * visible height with a stored baseline. The first layout records the baseline. After that, a drop
 * of more than 200 px is reported as the keyboard showing and a rise of more than 200 px as it
 * hiding, and each report moves the baseline. setListener is the only way to create an instance.
 */
package com.renletix.healthcheckup.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {
    /** Height changes below this many pixels are not the keyboard (e.g. a status bar change). */
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private final View rootView;
    /**
     * Zero means no baseline has been measured yet. It changes only when a show or hide is
     * reported.
     */
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout pass only records the height, so opening the screen is not
                // taken for a keyboard change.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // For example, a baseline of 1920 and a visible height of 1100 give a change of
                // 820, which is reported as a show of 820.
                int change = visibleHeight - height;
                // Smaller changes leave the baseline alone, so they are still measured against the
                // old height on the next pass.
                if (listener != null && change > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardShow(change);
                    visibleHeight = height;
                } else if (listener != null && -change > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardHide(-change);
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // Each call adds another layout callback to the decor view. No code here removes them.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
