/*
 * Checks that survey answers round-trip into the health record. A profile and one weighing are put
 * on the server, and the record screen shows them. The survey page is played by sending its
 * requests with OkHttp, using the URL and headers the app gave the web view. A second visit shows
 * the answers in the report. The button text tells which path the record takes: with nothing
 * answered, the report hands straight on to the survey page and finishes.
 */
package com.renletix.healthcheckup.module.me.record;

import static com.renletix.healthcheckup.module.home.ketone.Taps.click;
import static com.renletix.healthcheckup.module.home.ketone.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Account;
import stubserver.RecordApi;

public class RecordTest extends JobTest {
    @Test
    public void answersSavedOnTheSurveyPageComeBackInTheRecord() throws Exception {
        login(false);
        Account me = null;
        // Found by the cached user's id among all accounts, since the profile fields below are set
        // on the server side.
        for (Account a : server.accounts.values()) if (a.id == HTApp.mUserInfo.getId()) me = a;
        me.info.addProperty("name", "林小满");
        me.info.addProperty("sex", false);
        me.info.addProperty("height", 160);
        me.info.addProperty("age", 30);
        RecordApi.records.put(me.id, new java.util.ArrayList<>(java.util.Collections.singletonList(RecordApi.newRecord(server, me, 55))));

        RecordActivity record = start(RecordActivity.class);
        Button more = record.findViewById(R.id.com_btn);
        waitFor(() -> "完善档案".equals(more.getText().toString()));
        assertEquals("林小满", ((TextView) record.findViewById(R.id.me_nick)).getText().toString());
        assertEquals("体型：标准", ((TextView) record.findViewById(R.id.body_tv)).getText().toString());
        assertEquals("160", ((TextView) record.findViewById(R.id.height_tv)).getText().toString());
        // The record of 55 is shown as "110.0", twice the stored figure.
        assertEquals("110.0", ((TextView) record.findViewById(R.id.weight_tv)).getText().toString());

        // Nothing answered yet: the report gives way to the survey page, filled in there.
        click(more);
        HealthReportActivity report = next(record, HealthReportActivity.class);
        WebViewActivity web = next(report, WebViewActivity.class);
        waitFor(report::isFinishing);
        // The web view is searched for in the whole window, and its shadow gives the URL and
        // headers it was last loaded with.
        ShadowWebView page = shadowOf(find(web.getWindow().getDecorView(), WebView.class));
        assertEquals(UrlManager.HEALTH_RECORDS_DETAIL_URL, page.getLastLoadedUrl());
        // A GET with the app's headers returns the survey form; the post below repeats a key to
        // pick two drinks.
        String form = submit(page, null);
        assertTrue(form.contains("常喝的饮品"));
        form = submit(page, "平时的作息=早睡早起&常喝的饮品=茶&常喝的饮品=咖啡");
        // The page echoes the saved choice as checked.
        assertTrue(form.contains("value=\"茶\" checked"));

        record = start(RecordActivity.class);
        Button goOn = record.findViewById(R.id.com_btn);
        waitFor(() -> "继续填写".equals(goOn.getText().toString()));
        click(goOn);
        report = next(record, HealthReportActivity.class);
        ViewGroup container = report.findViewById(R.id.container);
        waitFor(() -> container.getChildCount() == 1);
        assertNotNull(text(container, "生活习惯"));
        assertNotNull(text(container, "早睡早起"));
        assertNotNull(text(container, "    茶    "));
        assertNotNull(text(container, "    咖啡    "));
    }

    /** What the survey page does: loads itself with the headers the app gave it, or posts its form. */
    private static String submit(ShadowWebView page, String form) throws Exception {
        Request.Builder request = new Request.Builder().url(page.getLastLoadedUrl());
        for (Map.Entry<String, String> h : page.getLastAdditionalHttpHeaders().entrySet()) request.header(h.getKey(), h.getValue());
        // No form means a GET load; a form turns it into a url-encoded POST.
        if (form != null) request.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form));
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /**
     * Depth-first search that checks the root itself before its children and returns the first
     * match, or null when none is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
