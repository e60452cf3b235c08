/*
 * Lists the chat SDK's conversations that have a last message, newest first, and opens a chat with
 * the peer's id and nickname on a row click. refresh rebuilds the shared list from the SDK, sorts
 * it and asks MessageHitoryUtils to fetch missing profiles, redrawing as each arrives. It runs
 * when the view is created, on every resume and on any received message. A null adapter marks that
 * no view exists; the adapter is set only between onCreateView and onDestroyView.
 */
package com.renletix.healthcheckup.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.renletix.healthcheckup.chat.util.MessageHitoryUtils;
import com.renletix.healthcheckup.util.EaseUtil;
import com.renletix.healthcheckup.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话列表，最新的会话在前；点一行进入聊天。
 */
public class ConversationListFragment extends Fragment implements EMMessageListener {
    /**
     * Backing list of the adapter, refilled in place by refresh; click positions index straight
     * into it.
     */
    private final List<EMConversation> mList = new ArrayList<>();
    private EaseConversationAdapter mAdapter;
    private TextView mEmptyTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView listView = new ListView(getContext());
        mEmptyTv = new TextView(getContext());
        mEmptyTv.setText("暂无会话");
        root.addView(listView);
        root.addView(mEmptyTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // The centered empty text shows only while the adapter has no rows.
        listView.setEmptyView(mEmptyTv);
        mAdapter = new EaseConversationAdapter(getContext(), 0, mList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The conversation id is used as the peer's user id for the chat.
            String userId = mList.get(position).conversationId();
            EaseUtil.call(getContext(), userId, EaseUserUtils.getNickName(userId));
        });
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        // Nulling the adapter makes refresh and any pending profile callback do nothing once the
        // view is gone.
        mAdapter = null;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Posted to the main thread because refresh touches the adapter.
        ThreadUtil.executeMainThread(this::refresh);
    }

    /**
     * Reloads the conversations; may be called before the view exists.
     */
    public void refresh() {
        if (mAdapter == null) {
            return;
        }
        mList.clear();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without messages are left out, which also lets the sort below read
            // getLastMessage without a null check.
            if (c.getLastMessage() != null) {
                mList.add(c);
            }
        }
        // Arguments are swapped for descending order: a at time 100 and b at 200 give compare(200,
        // 100) = 1, so b comes first.
        Collections.sort(mList, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        mAdapter.notifyDataSetChanged();
        // Profiles load asynchronously. The list is first drawn with what is cached, then redrawn
        // as each profile is stored, unless the view is gone by then.
        MessageHitoryUtils.loadConversationList(() -> {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
