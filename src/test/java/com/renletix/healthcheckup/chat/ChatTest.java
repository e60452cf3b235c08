/*
 * Drives a chat with a tutor from start to finish. After a login it opens the detail screen for
 * tutor 9002, waits for its title to load, taps talk and checks that the chat screen's title is
 * the tutor's name. It then sends a blank text and a real one through the input row, and injects a
 * reply through EMClient.simulateReceivedText. Last it checks that the conversation list shows the
 * reply together with the tutor's name in brackets.
 */
package com.renletix.healthcheckup.chat;

import static com.renletix.healthcheckup.module.tutor.TutorTest.click;
import static com.renletix.healthcheckup.module.tutor.TutorTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.tutor.detail.TutorDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChatTest extends JobTest {
    @Test
    public void aChatWithATutorShowsSentAndReceivedTextsAndItsConversationIsListed() {
        login(false);
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), TutorDetailActivity.class).putExtra("id", 9002L));
        waitFor(() -> ((TextView) detail.findViewById(R.id.item_title_tv)).getText().length() > 0);
        click(detail.findViewById(R.id.btn_talk));
        Activity chat = next(detail, ChatActivity.class);
        assertEquals("李建国", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // The chat content is the first child of fl_container. Inside it, child 0 is the message
        // list and child 1 is the input row; in that row, child 0 is the text field and child 1 is
        // the send button.
        ViewGroup content = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.fl_container)).getChildAt(0);
        ListView messages = (ListView) content.getChildAt(0);
        ViewGroup input = (ViewGroup) content.getChildAt(1);
        int before = messages.getCount();

        ((EditText) input.getChildAt(0)).setText("  ");  // an empty text is not sent
        input.getChildAt(1).performClick();
        waitFor(() -> true);
        assertEquals(before, messages.getCount());

        ((EditText) input.getChildAt(0)).setText("你好，我想咨询减脂");
        input.getChildAt(1).performClick();
        waitFor(() -> texts(messages).contains("你好，我想咨询减脂"));
        EMClient.simulateReceivedText("9002", "你好，先说说你的情况");
        waitFor(() -> texts(messages).contains("你好，先说说你的情况"));
        // The blank send added nothing, so the count grew by exactly two: the sent text and the
        // received one.
        assertEquals(before + 2, messages.getCount());

        Activity list = start(ConversationListActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("你好，先说说你的情况"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("[李建国]"));
    }
}
