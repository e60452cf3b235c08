// Stand-in for the chat UI kit (com.hyphenate.easeui): list adapter of conversations; each row,
// built in code, shows the other user's name (EaseUserUtils), the last message and its time, and
// the unread count. mUserId is the signed-in app user's id, set by the app at sign-in.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

public class EaseConversationAdapter extends ArrayAdapter<EMConversation> {
    public static String mUserId = "";

    public EaseConversationAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new TextView(getContext()));
            row.addView(new TextView(getContext()));
        }
        EMConversation conversation = getItem(position);
        TextView name = (TextView) row.getChildAt(0);
        TextView last = (TextView) row.getChildAt(1);
        int unread = conversation.getUnreadMsgCount();
        name.setText(EaseUserUtils.getNickName(conversation.conversationId()) + (unread > 0 ? " (" + unread + ")" : ""));
        EMMessage message = conversation.getLastMessage();
        last.setText(message == null ? "" : DateFormat.format("MM-dd HH:mm", message.getMsgTime()) + "  " + ((EMTextMessageBody) message.getBody()).getMessage());
        return row;
    }
}
