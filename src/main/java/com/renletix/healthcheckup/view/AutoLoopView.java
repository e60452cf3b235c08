/*
 * A single-line TextView that cycles its text through a list on a posted Runnable. start shows the
 * first item and schedules next, which advances position every three seconds. With loop set it
 * wraps to the first item, and otherwise it stops after the last. show, the runnable and the click
 * handler share position, so a tap reports the index of the text on screen. Detaching cancels the
 * pending step, and attaching reschedules it while running.
 */
package com.renletix.healthcheckup.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that shows its items in turn, a new one every few seconds; a tap reports the
 * item shown.
 */
public class AutoLoopView extends TextView {
    private static final long INTERVAL = 3000;
    private final List<String> items = new ArrayList<>();
    /**
     * The index of the item on screen. It is kept within the list by show and the modulo in next.
     */
    private int position;
    private boolean loop;
    /**
     * True from start until the last item is shown without loop. The attach handling reads it to
     * decide whether to resume.
     */
    private boolean running;
    private OnAutoLoopViewClickListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || items.isEmpty()) {
                return;
            }
            // For example, with three items at index 2 and loop off, 3 >= 3 stops the cycle. With
            // loop on, it shows (2+1) % 3 = 0.
            if (position + 1 >= items.size() && !loop) {
                running = false;
                return;
            }
            show((position + 1) % items.size());
            // Reschedules itself, so exactly one step stays pending while the view is running and
            // attached.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoLoopView(Context context) {
        this(context, null);
    }

    public AutoLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !items.isEmpty()) {
                    listener.onClick(position);
                }
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Resets to the first item so position stays valid for a shorter list. A loop that is
        // already running continues over the new items.
        show(0);
    }

    /** Shows the items from the first one on. */
    public void start() {
        // Removes any pending step first, so calling start twice does not run two schedules at
        // once.
        removeCallbacks(next);
        running = true;
        show(0);
        postDelayed(next, INTERVAL);
    }

    /** Whether to begin again after the last item. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnAutoLoopViewClickListener(OnAutoLoopViewClickListener listener) {
        this.listener = listener;
    }

    private void show(int index) {
        position = index;
        // An empty list clears the text. Otherwise index must be within the list.
        setText(items.isEmpty() ? "" : items.get(index));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pending step so a detached view does not keep posting to itself.
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes with a full interval rather than the time left before detaching.
        if (running) {
            removeCallbacks(next);
            postDelayed(next, INTERVAL);
        }
    }

    public interface OnAutoLoopViewClickListener {
        void onClick(int position);
    }
}
