/*
 * Robolectric tests for the in-app web pages. A tap on a settings row or on the help entry of the
 * me tab must open WebViewActivity with the expected title, and its WebView must load the expected
 * URL with a Cookie header that starts with "session_id=". open makes these checks and returns the
 * WebView, whose shadow exposes the page's JavaScript bridge for the second test's chat check.
 */
package com.renletix.healthcheckup.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseUserUtils;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.chat.ChatActivity;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.set.SetActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import stubserver.Account;
import stubserver.AccountApi;

public class WebViewTest extends JobTest {
    /**
     * Depth-first search, in child order, for the first TextView whose whole text equals the
     * string; nested groups are searched before later siblings, and null means no match.
     */
    private static View withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            View found = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v
                    : v instanceof ViewGroup ? withText((ViewGroup) v, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A WebView is itself a ViewGroup, but the instanceof WebView test comes first, so the first
     * WebView found is returned rather than searched into.
     */
    private static WebView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            WebView found = v instanceof WebView ? (WebView) v : v instanceof ViewGroup ? find((ViewGroup) v) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view; the web page opens with the title and loads the URL, with the session cookie. */
    private static WebView open(Activity from, View row, String url, String title) {
        waitFor(() -> true);
        row.performClick();
        WebViewActivity web = next(from, WebViewActivity.class);
        assertEquals(title, ((TextView) web.findViewById(R.id.mTitle)).getText().toString());
        WebView view = find((ViewGroup) web.findViewById(R.id.mLyWebView));
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // When the load's header map has no Cookie entry, get gives null and the test ends with a
        // NullPointerException instead of a failed assertion.
        assertTrue(shadowOf(view).getLastAdditionalHttpHeaders().get("Cookie").startsWith("session_id="));
        return view;
    }

    @Test
    public void agreementPrivacyAndHelpPagesOpenWithTheirTitles() throws Exception {
        MainActivity main = login(false);
        SetActivity set = start(SetActivity.class);
        WebView agreement = open(set, set.findViewById(R.id.rl_user_agreement), UrlManager.AGREEMENT_URL, "用户协议");
        open(set, set.findViewById(R.id.rl_p_policy), "http://privacy-host.example/privacy/privacy.html", "隐私政策");
        // The "\\A" delimiter makes the Scanner return the whole body as one token, so the heading
        // may appear anywhere in the fetched page.
        try (InputStream in = new URL(UrlManager.AGREEMENT_URL).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h3>用户协议</h3>"));
        }

        main.findViewById(R.id.item_3).performClick();
        // A one-element array lets the lambda hand back the view it found, since a lambda can only
        // capture effectively final locals.
        View[] help = new View[1];
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("me_fragment") != null
                && (help[0] = withText((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("me_fragment").getView(), "使用帮助")) != null);
        // Climbs from the TextView to the RecyclerView's direct child, so the click goes to the
        // list row; without a RecyclerView above the text, the climb passes the root and the cast
        // fails.
        while (!(help[0].getParent() instanceof RecyclerView)) {
            help[0] = (View) help[0].getParent();
        }
        open(main, help[0], "http://app.example/help/scale/list.html", "使用帮助");
    }

    @Test
    public void pageContactsAUserByTheServersNames() {
        login(false);
        SetActivity set = start(SetActivity.class);
        WebView page = open(set, set.findViewById(R.id.rl_user_agreement), UrlManager.AGREEMENT_URL, "用户协议");
        Account other = server.createAccount(newPhone(), false);
        other.info.addProperty("name", "小王");
        // AccountApi.side looks up remarks under "otherId-id", so this key gives the remark for
        // the contacted account when the logged-in user's id is sent as fromId; the test expects
        // this remark, not 小王, as the chat nickname.
        AccountApi.remarks.put(HTApp.mUserInfo.getId() + "-" + other.id, "王同学");
        ((WebViewFragment.AndroidInterface) shadowOf(page).getJavascriptInterface("android")).contactUser("" + other.id);
        Intent[] chat = new Intent[1];
        // The cast takes the WebView's context to be its activity, whose shadow records the intent
        // that starts the chat screen.
        waitFor(() -> (chat[0] = shadowOf((Activity) page.getContext()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals("" + other.id, chat[0].getStringExtra("userId"));
        assertEquals("王同学", EaseUserUtils.usersMap.get("" + other.id).getNickName());
    }
}
