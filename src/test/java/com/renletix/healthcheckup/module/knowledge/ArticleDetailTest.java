/*
 * Exercises the knowledge detail screens against FeedApi on the stub server. Article and case
 * pages are started from an intent carrying an id and a title. praise() clicks the like checkbox,
 * checks the count goes from 0 to 1 and that the server recorded the user; complain() reports the
 * page through the more menu and a dialog. The web view's loaded URL is fetched directly to check
 * the shared page body. The tag page must list only that tag's articles, and an id the server
 * lacks must end in its toast.
 */
package com.renletix.healthcheckup.module.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.view.View;
import android.view.ViewGroup;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.dynamic.Views;
import com.renletix.healthcheckup.module.knowledge.detail.ArticleDetailActivity;
import com.renletix.healthcheckup.module.knowledge.detail.CaseDetailActivity;
import com.renletix.healthcheckup.module.knowledge.detail.TagDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import stubserver.FeedApi;

public class ArticleDetailTest extends JobTest {
    @Test
    public void articleAndCasePagesPraiseComplaintAndTagPage() throws Exception {
        login(false);
        Activity article = start(detail(ArticleDetailActivity.class, "201", "晚饭怎么吃更利于减脂"));
        // Praise keys carry a type prefix: "ARTICLE:" for articles and "CAUSE:" for cases.
        praise(article, "ARTICLE:201");
        complain(article);
        // web() searches the whole container, so the test does not depend on how deep the WebView
        // is nested.
        String url = shadowOf(web(article.findViewById(R.id.mLyWebView))).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/shared/article/201"));
        // With the "\\A" delimiter, the Scanner returns the whole response stream as one token.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("睡前三小时不再进食"));

        Activity kase = start(detail(CaseDetailActivity.class, "8001", "产后三个月减重8公斤"));
        praise(kase, "CAUSE:8001");
        assertTrue(shadowOf(web(kase.findViewById(R.id.mLyWebView))).getLastLoadedUrl().endsWith("/shared/case/8001"));

        // The tag page reads the tag id from KEY_ARTICLE_ID, and its visitor count "128" must
        // appear as "128人来过".
        Activity tag = start(new Intent(RuntimeEnvironment.getApplication(), TagDetailActivity.class)
                .putExtra("KEY_ARTICLE_ID", "101").putExtra("KEY_TAG_NAME", "减脂").putExtra("KEY_VISITOR", "128"));
        waitFor(() -> Views.find(tag, "睡不好也会长胖") != null);
        assertTrue(Views.texts(tag.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("减脂", "128人来过", "晚饭怎么吃更利于减脂")));
        // An article from another channel must not appear on this tag's page.
        assertEquals(null, Views.find(tag, "每天走一万步有用吗"));
    }

    @Test
    public void anArticleTheServerLacksShowsItsMessage() {
        login(false);
        // Article id 299 does not exist on the stub server, so the page shows the server's message
        // as a toast.
        start(detail(ArticleDetailActivity.class, "299", "没有的文章"));
        waitFor(() -> "文章不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static Intent detail(Class<?> screen, String id, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("KEY_ARTICLE_ID", id).putExtra("KEY_TITLE", title);
    }

    /** Praises the page once its state shows. */
    private static void praise(Activity page, String key) {
        CheckBox like = page.findViewById(R.id.like_tv);
        // The like state loads asynchronously, so the count is first awaited at "0" before the
        // click.
        waitFor(() -> "0".equals(like.getText().toString()));
        like.performClick();
        waitFor(() -> "1".equals(like.getText().toString()));
        assertTrue(FeedApi.praises.get(key).contains(HTApp.mUserInfo.getId()));
    }

    /** Reports the page through its more menu. */
    private static void complain(Activity page) {
        // The size before reporting is also the index at which the new complaint must appear.
        int before = FeedApi.complaints.size();
        page.findViewById(R.id.btn_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.complaint_tv).performClick();
        // Idling the main looper lets the click on the popup item show the dialog before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.vulgar_in_content_tv).performClick();
        waitFor(() -> "举报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, FeedApi.complaints.size());
        // The dialog option chosen must be sent as the enum name VULGAR_IN_CONTENT.
        assertEquals("VULGAR_IN_CONTENT", FeedApi.complaints.get(before).get("complaintContentEnum").getAsString());
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null if there is
     * none.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
