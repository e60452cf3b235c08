/*
 * Tests the knowledge square's channel tabs, per-channel article lists and subscription editing
 * against FeedApi. The helpers reach into the square fragment (tag "login_fragment") and its child
 * fragments. page() picks the KnowledgeListFragment whose KEY_ARTICLE_ID argument equals the
 * channel id, and channels() returns the "CHANNEL" editor's view. Adding "运动" in the editor and
 * pressing "完成" must update the server's subscriptions and add a tab with its own list.
 */
package com.renletix.healthcheckup.module.knowledge;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.dynamic.Views;
import com.renletix.healthcheckup.module.knowledge.detail.KnowledgeListFragment;

import org.junit.Test;

import java.util.Arrays;

import stubserver.FeedApi;

public class KnowledgeSquareTest extends JobTest {
    @Test
    public void channelsArticleListsAndSubscribing() {
        login(false);
        KnowledgeSquareActivity square = start(KnowledgeSquareActivity.class);
        View tabs = square.findViewById(R.id.tab_channel);
        // Tabs must appear in this order. The "" list shows all three articles, while channel 101
        // shows only its own.
        waitFor(() -> Views.texts(tabs).equals(Arrays.asList("推荐", "减脂", "饮食")));
        waitFor(() -> Views.find(page(square, ""), "晚饭怎么吃更利于减脂") != null
                && Views.find(page(square, ""), "睡不好也会长胖") != null
                && Views.find(page(square, ""), "每天走一万步有用吗") != null);
        waitFor(() -> Views.find(page(square, "101"), "睡不好也会长胖") != null);
        assertEquals(null, Views.find(page(square, "101"), "每天走一万步有用吗"));

        square.findViewById(R.id.tag_manager_btn).performClick();
        waitFor(() -> channels(square) != null);
        Views.find(channels(square), "运动").performClick();
        Views.find(channels(square), "完成").performClick();
        // Subscriptions are stored as ids in order, and the new channel 103 is appended after 101
        // and 102.
        waitFor(() -> Arrays.asList(101L, 102L, 103L).equals(FeedApi.subscriptions.get(HTApp.mUserInfo.getId())));
        waitFor(() -> Views.texts(tabs).equals(Arrays.asList("推荐", "减脂", "饮食", "运动")));
        waitFor(() -> Views.find(page(square, "103"), "每天走一万步有用吗") != null);
    }

    private static Fragment square(KnowledgeSquareActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("login_fragment");
    }

    /** The channel editor's view, once it shows. */
    private static View channels(KnowledgeSquareActivity a) {
        Fragment f = square(a).getChildFragmentManager().findFragmentByTag("CHANNEL");
        return f == null ? null : f.getView();
    }

    /** The list page of the channel with the id ("" for 推荐). */
    private static View page(KnowledgeSquareActivity a, String id) {
        for (Fragment f : square(a).getChildFragmentManager().getFragments()) {
            // Fragments without a view are skipped, because their list has not been created yet.
            if (f instanceof KnowledgeListFragment && f.getView() != null && id.equals(f.getArguments().getString("KEY_ARTICLE_ID"))) {
                return f.getView();
            }
        }
        // Returns an empty new View rather than null, so the polling conditions need no null
        // check; the empty view holds none of the titles.
        return new View(a);
    }
}
