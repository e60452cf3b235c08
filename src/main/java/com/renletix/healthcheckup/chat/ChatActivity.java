/*
 * Shows a one-to-one text chat with the peer named in the intent and sends typed text to that
 * peer. The screen is built in code inside the titled layout's container: a message list above an
 * input bar. refresh rebuilds the shared message list from the chat SDK's conversation, marking
 * everything read. It runs once on start, on every received message, right after each send and
 * again when a send succeeds. The activity registers as a message listener in initView and must
 * unregister in onDestroy.
 */
package com.renletix.healthcheckup.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天：与 intent 的 "userId" 的单聊，标题为 "KEY_NICK_NAME"（没有时取 EaseUserUtils 的昵称）。
 */
public class ChatActivity extends ClmActivity implements EMMessageListener {
    /**
     * Peer id from the "userId" extra; it names both the conversation that is loaded and the
     * receiver of sent messages.
     */
    private String mUserId;
    /**
     * Backing list of the adapter; refresh clears and refills it in place, so the adapter keeps
     * the same instance.
     */
    private final List<EMMessage> mMessages = new ArrayList<>();
    private ArrayAdapter<EMMessage> mAdapter;
    private ListView mListView;
    private EditText mInputEt;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserId = getIntent().getStringExtra("userId");
        String nickName = getIntent().getStringExtra("KEY_NICK_NAME");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(nickName) ? EaseUserUtils.getNickName(mUserId) : nickName);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        mListView = new ListView(this);
        mListView.setDivider(null);
        // Always-scroll transcript mode keeps the newest row in view as rows are added.
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // Zero height with weight 1 lets the list take all the height the input bar leaves.
        content.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(this);
        mInputEt = new EditText(this);
        mInputEt.setHint("请输入消息");
        Button sendBtn = new Button(this);
        sendBtn.setText("发送");
        sendBtn.setOnClickListener(v -> sendText());
        inputBar.addView(mInputEt, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(sendBtn);
        content.addView(inputBar);
        ((FrameLayout) findViewById(R.id.fl_container)).addView(content);

        // Resource id 0 is never inflated, because getView builds or reuses its own TextView
        // instead of calling super.
        mAdapter = new ArrayAdapter<EMMessage>(this, 0, mMessages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) convertView;
                if (tv == null) {
                    tv = new TextView(getContext());
                    // 10dp of horizontal and 5dp of vertical padding; at density 3, pad is 30 px
                    // and the vertical padding is 15 px.
                    int pad = (int) (10 * getResources().getDisplayMetrics().density);
                    tv.setPadding(pad, pad / 2, pad, pad / 2);
                }
                EMMessage message = getItem(position);
                // Sent messages align to the end edge and received ones to the start edge.
                boolean mine = message.direct() == EMMessage.Direct.SEND;
                tv.setGravity(mine ? Gravity.END : Gravity.START);
                tv.setText(((EMTextMessageBody) message.getBody()).getMessage());
                return tv;
            }
        };
        mListView.setAdapter(mAdapter);
        // Registered before the first refresh; onDestroy removes it so the SDK no longer calls a
        // finished screen.
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Any received message, whatever its conversation, triggers a full reload, posted to the
        // UI thread because it touches the list.
        runOnUiThread(this::refresh);
    }

    private void refresh() {
        mMessages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(mUserId, EMConversation.EMConversationType.Chat, true);
        if (conversation != null) {
            // Marking all read on every reload means messages that arrive while this screen is
            // open never stay unread.
            conversation.markAllMessagesAsRead();
            mMessages.addAll(conversation.getAllMessages());
        }
        mAdapter.notifyDataSetChanged();
        // Jumps to the newest message after the reload.
        mListView.setSelection(mMessages.size() - 1);
    }

    private void sendText() {
        // Trimmed first, so blank or whitespace-only input sends nothing.
        String text = mInputEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, mUserId);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // Reloads once the send succeeds; posted to the UI thread because it touches the
                // list.
                runOnUiThread(ChatActivity.this::refresh);
            }

            @Override
            public void onError(int code, String error) {
                // A failed send is reported only by this toast; the input has already been
                // cleared.
                ToastUtils.showShort("发送失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The input is cleared and the list reloaded at once, so the message appears before the
        // send completes.
        mInputEt.setText("");
        refresh();
    }
}
