/*
 * Builds the editor's whole view in code: a close button, then a draggable grid over the selected
 * list and a plain grid over the unselected list, each a ChannelAdapter reading the caller's list
 * directly. Drags go through onItemMove and are animated with notifyItemMoved; taps go through
 * onChannelClick, which calls the listener and then redraws both grids. The lists and listener
 * must be set before the view is built, and the listener must change the lists, since the adapters
 * only reflect them. Dismissing the dialog is passed on to an optional OnDismissListener.
 */
package com.renletix.healthcheckup.module.knowledge.tags;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.bean.Channel;
import com.renletix.healthcheckup.module.knowledge.listener.OnChannelListener;
import com.renletix.healthcheckup.util.DensityUtil;

import java.util.List;

/**
 * Full-screen channel editor. "我的频道" are the selected channels: tap one to remove it, long-press
 * and drag to reorder; the first (推荐) stays fixed. "推荐频道" are the others: tap one to add it.
 * The lists are the caller's own: every edit goes through the OnChannelListener, which changes
 * them, and the grids are then redrawn from them.
 */
public class ChannelDialogFragment extends DialogFragment {

    /**
     * Stored as passed, never copied; both adapters and onChannelClick read these same objects.
     */
    private List<Channel> mSelectedChannels;
    private List<Channel> mUnSelectedChannels;
    /**
     * When null, taps do nothing and onMove refuses every drag.
     */
    private OnChannelListener mOnChannelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private ChannelAdapter mMyAdapter;
    private ChannelAdapter mOtherAdapter;

    /**
     * The lists are kept in fields rather than in arguments, so they must be given through this
     * factory before the view is created.
     */
    public static ChannelDialogFragment newInstance(List<Channel> selectedChannels, List<Channel> unSelectedChannels) {
        ChannelDialogFragment fragment = new ChannelDialogFragment();
        fragment.mSelectedChannels = selectedChannels;
        fragment.mUnSelectedChannels = unSelectedChannels;
        return fragment;
    }

    public void setOnChannelListener(OnChannelListener listener) {
        mOnChannelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the MATCH_PARENT window layout set in onStart, this makes the dialog fill
        // the screen without a title.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = DensityUtil.dip2px(getContext(), 16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView close = new TextView(getContext());
        close.setText("完成");
        close.setTextSize(16);
        close.setTextColor(Color.parseColor("#3D9FF9"));
        close.setGravity(Gravity.END);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal reaches onDismiss below, which forwards it to mOnDismissListener.
                dismiss();
            }
        });
        root.addView(close);

        root.addView(title("我的频道", "点击移除，长按拖动排序"));
        mMyAdapter = new ChannelAdapter(mSelectedChannels, true);
        RecyclerView myGrid = grid(mMyAdapter);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The fixed first channel gets no flags, so it cannot be picked up.
                if (viewHolder.getAdapterPosition() == 0) return 0;
                // All four directions because items move across rows and columns of the
                // four-column grid; swipe flags are 0, so onSwiped is never reached.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                int start = from.getAdapterPosition();
                int end = to.getAdapterPosition();
                // A drop onto position 0 is refused so nothing displaces the fixed first channel.
                if (end == 0 || mOnChannelListener == null) return false;
                // The listener reorders the list before notifyItemMoved, so later binds read the
                // new order.
                mOnChannelListener.onItemMove(start, end);
                mMyAdapter.notifyItemMoved(start, end);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(myGrid);
        root.addView(myGrid);

        root.addView(title("推荐频道", "点击添加"));
        mOtherAdapter = new ChannelAdapter(mUnSelectedChannels, false);
        root.addView(grid(mOtherAdapter));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    private void onChannelClick(boolean mine, int position) {
        // -1 is RecyclerView.NO_POSITION, given for a holder that is not bound to a laid-out
        // position.
        if (mOnChannelListener == null || position < 0) return;
        if (mine) {
            // The fixed first channel cannot be removed.
            if (position == 0) return;
            // The removed channel goes to the front of the unselected list.
            mOnChannelListener.onMoveToOtherChannel(position, 0);
        } else {
            // endPos is the selected list's size before the move, so the channel is appended: with
            // 5 selected it lands at 5.
            mOnChannelListener.onMoveToMyChannel(position, mSelectedChannels.size());
        }
        // Full redraw because one list shrank and the other grew; both were already changed by the
        // listener.
        mMyAdapter.notifyDataSetChanged();
        mOtherAdapter.notifyDataSetChanged();
    }

    private View title(String text, String hint) {
        TextView tv = new TextView(getContext());
        tv.setText(text + "  " + hint);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(0, DensityUtil.dip2px(getContext(), 16), 0, DensityUtil.dip2px(getContext(), 8));
        return tv;
    }

    private RecyclerView grid(ChannelAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Channel> mChannels;
        private final boolean mMine;

        ChannelAdapter(List<Channel> channels, boolean mine) {
            mChannels = channels;
            mMine = mine;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // m is the 4 dp unit used for the corner radius, the margins and half the vertical
            // padding.
            int m = DensityUtil.dip2px(parent.getContext(), 4);
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(0, m * 2, 0, m * 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(m);
            bg.setColor(Color.parseColor("#F2F2F2"));
            tv.setBackground(bg);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(m, m, m, m);
            tv.setLayoutParams(lp);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(tv) {
            };
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since items shift as channels move after
                    // the holder was made.
                    onChannelClick(mMine, holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(mChannels.get(position).getName());
            // Grey text marks the fixed first selected channel.
            tv.setTextColor(mMine && position == 0 ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        }

        @Override
        public int getItemCount() {
            // A null list shows as empty.
            return mChannels == null ? 0 : mChannels.size();
        }
    }
}
