/*
 * Drives the app from its launcher entry through SplashActivity and checks where each start leads.
 * A first start shows the guide with a privacy dialog, and later starts go to the login or main
 * screen. When the stub server announces them, notice and update dialogs appear, an update
 * downloads its package, and a cached start-page ad appears. Preferences steer the path through
 * AGREE_PRIVACY, KEY_LAST_VERSION and isLogin. Tests that change the stub server's version or
 * notice data put it back in finally blocks, since that data is shared by the other tests.
 */
package com.renletix.healthcheckup.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.dialogs.ActivityDialog;
import com.renletix.healthcheckup.dialogs.ActivityUpdateDialog;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.util.ScreenAdUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The start: splash, guide and privacy consent, the ad, and the notice and update requests. */
public class StartTest extends JobTest {

    private static SplashActivity launch() {
        // This is the same MAIN/LAUNCHER intent a home screen sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return start(launcher);
    }

    /** The activities the splash starts, once n of them have started. */
    private static List<Intent> started(Activity splash, int n) {
        // getNextStartedActivity removes each intent from the shadow's queue as it is read. The
        // list therefore keeps what earlier polls found, and those starts are gone from the splash
        // afterwards.
        List<Intent> intents = new ArrayList<>();
        waitFor(() -> {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                intents.add(next);
            }
            return intents.size() >= n;
        });
        return intents;
    }

    private static Intent find(List<Intent> intents, Class<?> type) {
        for (Intent intent : intents) {
            // Matching is by class name, so only explicit intents that carry a component are
            // expected here.
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        // Returns null when no intent opens that class, which callers test with != null or ==
        // null.
        return null;
    }

    @Test
    public void firstStartShowsGuideAndPrivacyThenLogin() {
        GuideActivity guide = next(launch(), GuideActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_agree).performClick();
        // Agreeing is stored in the preferences at once, before the guide is left.
        assertTrue(SPUtils.getInstance().getBoolean("AGREE_PRIVACY"));
        // The guide's last page leads on.
        guide.list.get(guide.list.size() - 1).performClick();
        next(guide, LoginActivity.class);

        // A later start with consent and the same version goes to the login screen, or to the
        // main screen when the login flag is set.
        next(launch(), LoginActivity.class);
        SPUtils.getInstance().put("isLogin", true);
        assertTrue(find(started(launch(), 1), MainActivity.class) != null);
    }

    @Test
    public void splashLeavesTheBackStackWhenTheGuideOpens() {
        SplashActivity splash = launch();
        next(splash, GuideActivity.class);
        // The splash finishes itself, so leaving the guide does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionAndNoticeShowTheirDialogs() {
        // Code 302 is higher than the 301 that the finally block restores, and force false lets
        // the update be put off.
        server.data.add("latestVersion", new JsonParser().parse(
                "{code:302,version:'3.0.2',content:'修复问题',hyperlink:'',force:false}"));
        server.data.add("notice", new JsonParser().parse("{status:'1',title:'停服公告',description:'今晚维护'}"));
        try {
            // This static flag is reset before launching because it survives from earlier tests
            // run in the same process.
            HTApp.isShowNotice = false;
            // Three starts are awaited, and among them are the notice dialog and the update
            // dialog.
            List<Intent> intents = started(launch(), 3);
            assertTrue(find(intents, ActivityDialog.class) != null);
            // "Later" ignores this version: the next start shows no update dialog.
            Activity update = start(find(intents, ActivityUpdateDialog.class));
            update.findViewById(R.id.cancel_btn).performClick();
            // Counts the version requests served so far, so the wait below knows when the next
            // launch's check has been answered.
            int answered = server.served("/version/update");
            SplashActivity splash = launch();
            waitFor(() -> server.served("/version/update") > answered);
            List<Intent> later = started(splash, 1);
            // Half a second of wall time passes, so that an update dialog started late would still
            // be caught by the check below.
            long end = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > end);
            Intent more = shadowOf(splash).getNextStartedActivity();
            assertTrue(find(later, ActivityUpdateDialog.class) == null && more == null);
        } finally {
            server.data.add("latestVersion", new JsonParser().parse("{code:301,version:'3.0.1',content:'',hyperlink:'',force:false}"));
            server.data.add("notice", new JsonParser().parse("{status:'0',title:'',description:''}"));
        }
    }

    @Test
    public void updateDownloadsThePackageAndInstallsIt() {
        // A forced update whose hyperlink points to an apk served by the stub server.
        server.data.add("latestVersion", new JsonParser().parse("{code:303,version:'3.0.3',content:'',force:true,hyperlink:'"
                + server.address + "/images/app.apk'}"));
        try {
            List<Intent> intents = started(launch(), 2);
            Activity update = start(find(intents, ActivityUpdateDialog.class));
            // The fill button starts the download. Once it is done, the app asks the system to
            // install the file with an ACTION_VIEW intent of the package MIME type.
            update.findViewById(R.id.fill_btn).performClick();
            // An array holder is used because the lambda can only assign through an effectively
            // final variable.
            Intent[] install = new Intent[1];
            waitFor(() -> (install[0] = shadowOf(update).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
        } finally {
            server.data.add("latestVersion", new JsonParser().parse("{code:301,version:'3.0.1',content:'',hyperlink:'',force:false}"));
        }
    }

    @Test
    public void cachedStartPageShowsAdWithCountdownAndSkip() {
        login(false);
        // The main screen fetched the start page and cached its image.
        waitFor(() -> ScreenAdUtils.getScreenStartPage() != null);
        SPUtils.getInstance().put("AGREE_PRIVACY", true);
        // 301 equals the version code the stub serves, so this start counts as the same version
        // and skips the guide.
        SPUtils.getInstance().put("KEY_LAST_VERSION", 301L);
        SplashActivity splash = launch();
        TextView skip = splash.findViewById(R.id.skip_tv);
        // The skip button starts its countdown at 5.
        assertEquals(splash.getString(R.string.splash_screen_ad_skip, "5"), skip.getText().toString());
        skip.performClick();
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
