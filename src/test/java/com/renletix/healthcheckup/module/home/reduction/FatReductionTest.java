/*
 * Drives the fat-reduction screen against the stub server. user() builds a logged-in user whose
 * profile is complete and whose health-survey answers are optionally stored. open() starts the
 * page and waits for its health-record request, so user() must run first. With answers on file,
 * the hyperlipidemia button opens a web view activity; the test checks its loaded URL, the page
 * body fetched with the same cookie, the detail page and the "android" JavaScript bridge. Without
 * answers, a dialog leads to the record screen instead.
 */
package com.renletix.healthcheckup.module.home.reduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.plan.PlanActivity;
import com.renletix.healthcheckup.module.home.reduction.webview.ReductionWebViewActivity;
import com.renletix.healthcheckup.module.home.reduction.webview.ReductionWebViewFragment;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.record.RecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Account;
import stubserver.HealthApi;

/** The fat-reduction page: its hyperlipidemia entry opens the server's pages once the health record is complete. */
public class FatReductionTest extends JobTest {

    /** A logged-in user with a complete profile (reloaded as the main screen does), the health record answered or not. */
    private static void user(boolean answered) {
        login(false);
        // The account is looked up by the logged-in user's mobile number, so login must already
        // have run. The profile fields change only the server's copy, which the app sees after the
        // main screen reloads it.
        Account a = server.accounts.get(HTApp.mUserInfo.getMobile());
        a.info.addProperty("name", "小李");
        a.info.addProperty("sex", false);
        a.info.addProperty("height", 162);
        a.info.addProperty("perfectInformation", true);
        // Builds one answer per survey question: every question of every category in
        // "healthSurvey" maps, by its question text, to a one-element list holding its first
        // option. A repeated question text would overwrite the earlier entry.
        if (answered) {
            Map<String, List<String>> answers = new HashMap<>();
            for (JsonElement c : server.content("healthSurvey").getAsJsonArray()) {
                for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                    List<String> one = new ArrayList<>();
                    one.add(q.getAsJsonObject().getAsJsonArray("options").get(0).getAsString());
                    answers.put(q.getAsJsonObject().get("question").getAsString(), one);
                }
            }
            // Stored under the account id, which is the id the server uses to answer this user's
            // health-record request.
            HealthApi.healthRecords.put(a.id, answers);
        }
        // Starting MainActivity makes the app fetch the profile. Waiting until
        // isPerfectInformation() is true ensures the client copy carries the server flags before
        // any page opens.
        start(MainActivity.class);
        waitFor(() -> HTApp.mUserInfo.isPerfectInformation());
    }

    /** Opens the page and waits for its health-record request. */
    private static FatReductionActivity open() {
        // The count is taken before starting, so the wait can tell this page's request from
        // earlier ones. The wait also needs the latest dialog to have stopped showing.
        int before = server.served("/health/records/user/info");
        FatReductionActivity page = start(FatReductionActivity.class);
        waitFor(() -> server.served("/health/records/user/info") > before && !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    @Test
    public void hyperlipidemiaOpensTheServersPages() throws Exception {
        user(true);
        FatReductionActivity page = open();
        page.findViewById(R.id.gzxz_btn).performClick();
        ReductionWebViewActivity web = next(page, ReductionWebViewActivity.class);
        assertEquals("高脂血症", ((TextView) web.findViewById(R.id.mTitle)).getText().toString());
        // The WebView sits two levels down: the first child of the first child of the mLyWebView
        // container.
        WebView view = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(R.id.mLyWebView)).getChildAt(0)).getChildAt(0);
        assertEquals(UrlManager.Hyperlipidemia_Index_URL, shadowOf(view).getLastLoadedUrl());

        // The page the web view asks for, with the session it sends.
        String cookie = shadowOf(view).getLastAdditionalHttpHeaders().get("Cookie");
        // Fetches the same URL with the same Cookie header through OkHttp, so the assertion checks
        // the stub server's actual response. The html string is also the assertion message, so a
        // failure shows what came back.
        String html = new OkHttpClient().newCall(new Request.Builder().url(UrlManager.Hyperlipidemia_Index_URL)
                .header("Cookie", cookie).build()).execute().body().string();
        assertTrue(html, html.contains("高脂血症是指血液中胆固醇或甘油三酯过高。") && html.contains("android.gotoPlan()"));

        // The detail button on the index page opens a second ReductionWebViewActivity for the
        // detail URL. On that page the button is INVISIBLE, which hides it but keeps its layout
        // space.
        web.findViewById(R.id.detailBtn).performClick();
        ReductionWebViewActivity detail = next(web, ReductionWebViewActivity.class);
        WebView detailView = (WebView) ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.mLyWebView)).getChildAt(0)).getChildAt(0);
        assertEquals(UrlManager.Hyperlipidemia_URL, shadowOf(detailView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.detailBtn).getVisibility());

        // The page's button calls the "android" interface: on to the plans.
        ((ReductionWebViewFragment.AndroidInterface) shadowOf(view).getJavascriptInterface("android")).gotoPlan();
        // The bridge object registered on the first web view is called directly rather than
        // through JavaScript. Its gotoPlan() must start PlanActivity and finish the web activity.
        next(web, PlanActivity.class);
        assertTrue(web.isFinishing());
    }

    @Test
    public void incompleteHealthRecordLeadsToIt() {
        // Without survey answers, the same button shows a dialog instead of the web page, and its
        // fill button leads to RecordActivity.
        user(false);
        FatReductionActivity page = open();
        page.findViewById(R.id.gzxz_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fill_btn).performClick();
        next(page, RecordActivity.class);
    }
}
