/*
 * Covers the share flow that starts at the history screen's share button. That button opens a
 * choice screen, which leads either to a before-and-after comparison of the first and latest
 * weighings or to the latest report alone. Each path ends in the share dialog with its chat and
 * moments buttons. Records are uploaded through the stub server first, and with fewer than two
 * records both the history screen and the comparison screen answer with a toast instead of
 * sharing.
 */
package com.renletix.healthcheckup.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.report.share.ShareNewReportActivity;
import com.renletix.healthcheckup.module.report.share.ShareReportActivity;
import com.renletix.healthcheckup.module.report.share.ShareSelectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;

/** Comparing the first weighing with the latest, the latest report to share, and sharing to WeChat. */
public class ShareTest extends HistoryJobTest {

    @Test
    public void compareTwoRecordsAndShareToWeChat() {
        Account a = member();
        upload(a, 72.0, 24.0, moved(0, -10));
        upload(a, 68.5, 20.5, moved(0, 0));
        ShareSelectActivity select = shareScreen();
        // The comparison puts the first weighing, ten days before the latest, on its front side.
        ShareReportActivity compare = start(opens(select, select.findViewById(R.id.btn_reduce), ShareReportActivity.class));
        waitFor(() -> "10天".equals(((TextView) compare.findViewById(R.id.diff_day_tv)).getText().toString()));
        // Figures are in 斤, twice the uploaded values. For example, 68.5 − 72.0 = −3.5 is shown as
        // −7.0, and the earlier 72.0 as 144.0.
        assertEquals("体重：-7.0斤", ((TextView) compare.findViewById(R.id.diff_weight_tv)).getText().toString());
        assertEquals("脂肪：-6.6斤", ((TextView) compare.findViewById(R.id.diff_fat_body_tv)).getText().toString());
        assertEquals("体重：144.0斤", ((TextView) compare.findViewById(R.id.front_weight_tv)).getText().toString());
        item(compare.findViewById(R.id.front_recyclerView), "24.0");
        item(compare.findViewById(R.id.after_recyclerView), "20.5");
        sharesToWeChat(compare, R.id.btn_wechat);

        ShareNewReportActivity latest = start(opens(select, select.findViewById(R.id.btn_report), ShareNewReportActivity.class));
        text(latest.findViewById(R.id.recyclerView), "20.5");
        assertTrue(((TextView) latest.findViewById(R.id.score_tv)).getText().toString().endsWith("分"));
        sharesToWeChat(latest, R.id.btn_circle);
    }

    @Test
    public void nothingToShareWithoutTwoRecords() {
        Account a = member();
        HistoryRecordActivity history = start(HistoryRecordActivity.class);
        // The list fragment is looked up by the tag it is added under. Its dataIsEmpty flag turns
        // true once the empty history has loaded.
        HistoryRecordFragment list = (HistoryRecordFragment) history.getSupportFragmentManager().findFragmentByTag("login_fragment");
        waitFor(() -> list.dataIsEmpty);
        // With no records, the share button stays on this screen and only shows a toast.
        history.findViewById(R.id.right_tv).performClick();
        assertEquals("暂无可分享的数据", ShadowToast.getTextOfLatestToast());

        upload(a, 68.5, 20.5, moved(0, 0));
        ShareSelectActivity select = shareScreen();
        ShareReportActivity compare = start(opens(select, select.findViewById(R.id.btn_reduce), ShareReportActivity.class));
        // With one record, the comparison screen opens but then finishes itself with the same
        // toast.
        waitFor(compare::isFinishing);
        assertEquals("暂无可分享的数据", ShadowToast.getTextOfLatestToast());
    }

    /** The history screen's share button opens the choice of what to share. */
    private static ShareSelectActivity shareScreen() {
        HistoryRecordActivity history = start(HistoryRecordActivity.class);
        return start(opens(history, history.findViewById(R.id.right_tv), ShareSelectActivity.class));
    }

    /** The share image goes to WeChat (chat or moments); the WeChat stand-in has no WeChat installed. */
    private static void sharesToWeChat(Activity screen, int target) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The toasts are cleared so the wait below matches only a toast from this share. The
        // compare test shares twice, and the first share leaves the same text behind.
        ShadowToast.reset();
        screen.findViewById(R.id.share_tv).performClick();
        // The share button opens a dialog whose buttons pick the target.
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        choose.findViewById(target).performClick();
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }
}
