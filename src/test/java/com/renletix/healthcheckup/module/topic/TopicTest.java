/*
 * Tests topic choice on the post screen and the topic page. The topic list loads with its
 * categories, and search narrows it by text. Choosing a topic returns through two screens and
 * writes the topic onto the post screen's button. A topic page lists only posts that carry that
 * topic; those posts are put straight into the stub feed. An unknown topic id gets a toast and an
 * empty title.
 */
package com.renletix.healthcheckup.module.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.DynamicActivity;
import com.renletix.healthcheckup.module.dynamic.Views;
import com.renletix.healthcheckup.module.dynamic.detail.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Account;
import stubserver.FeedApi;

/**
 * The screen is 1200dp high, so the lists lay out enough rows for the texts searched below to be
 * found.
 */
@Config(qualifiers = "h1200dp")
public class TopicTest extends JobTest {
    @Test
    public void topicListSearchChooseAndTopicPage() {
        login(false);
        DynamicActivity post = start(DynamicActivity.class);
        post.findViewById(R.id.add_topic_btn).performClick();
        TopicActivity topics = next(post, TopicActivity.class);
        waitFor(() -> Views.find(topics, "跳绳打卡") != null);
        assertTrue(Views.texts(topics.getWindow().getDecorView()).containsAll(Arrays.asList("推荐", "运动", "不选择话题", "热门话题", "晒体重", "今日减脂餐", "运动打卡")));

        topics.findViewById(R.id.search_edt).performClick();
        SearchTopicActivity search = next(topics, SearchTopicActivity.class);
        ((EditText) search.findViewById(R.id.search_edt)).setText("打卡");
        waitFor(() -> Views.find(search, "跳绳打卡") != null);
        assertNull(Views.find(search, "晒体重"));
        Views.row(Views.find(search, "跳绳打卡")).performClick();
        assertTrue(search.isFinishing());
        // Robolectric does not pass the result back by itself, so the search screen's result code
        // is delivered to the topic list by hand. The topic list then finishes as well.
        shadowOf(topics).receiveResult(shadowOf(topics).getNextStartedActivityForResult().intent, shadowOf(search).getResultCode(), null);
        assertTrue(topics.isFinishing());
        waitFor(() -> "#跳绳打卡".equals(((TextView) post.findViewById(R.id.add_topic_btn)).getText().toString()));

        Account author = server.createAccount(newPhone(), false);
        post(author, 304, "跳绳一千下");
        post(author, 304, "跳绳两千下");
        // A post under another topic, used to check that the page of topic 304 leaves it out.
        post(author, 303, "走了一万步");
        Activity page = start(new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("KEY_TOPIC_ID", 304L));
        waitFor(() -> Views.find(page, "#跳绳打卡#") != null && Views.find(page, "跳绳一千下") != null && Views.find(page, "跳绳两千下") != null);
        assertNull(Views.find(page, "走了一万步"));
    }

    @Test
    public void anUnknownTopicIsRefused() {
        login(false);
        Activity page = start(new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("KEY_TOPIC_ID", 399L));
        waitFor(() -> "话题不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The title stays empty because the topic never loaded.
        assertEquals("", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    private static void post(Account author, long topic, String content) {
        FeedApi.Post p = new FeedApi.Post();
        p.id = server.newId();
        p.userId = author.id;
        p.topicId = topic;
        p.content = content;
        p.open = true;
        // The post is put at the head of the stub's post list, bypassing the app.
        FeedApi.posts.add(0, p);
    }
}
