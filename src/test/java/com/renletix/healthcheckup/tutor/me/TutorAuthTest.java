/*
 * Covers the tutor's two-step certification: certificate photos first, then the WeChat QR code.
 * The stub server reviews each step through TutorMeApi.review. pick feeds a generated photo
 * through the album picker. back replays the auth screen's lifecycle so that it fetches and shows
 * both statuses again. The second test checks that out-of-order steps are refused: an incomplete
 * profile, WeChat before certification, a missing certificate photo, and a QR upload before the
 * certificates pass. TutorProfileTest reuses pick.
 */
package com.renletix.healthcheckup.tutor.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AuthStatusBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.Screens;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.tutor.me.auth.TutorAuthActivity;
import com.renletix.healthcheckup.tutor.me.auth.TutorAuthCertActivity;
import com.renletix.healthcheckup.tutor.me.auth.TutorAuthWeChatActivity;
import com.renletix.healthcheckup.tutor.me.dialog.SwitchDialog;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import javax.imageio.ImageIO;

import stubserver.Account;
import stubserver.TutorMeApi;

/** Job 2: certification, first the certificate photos, then the WeChat QR code, each as the server reviews it. */
public class TutorAuthTest extends Screens {
    /** Taps the picture slot, picks "from album", answers the system picker with a new photo and waits for its preview in the slot. */
    public static void pick(Activity screen, int slot) throws Exception {
        // Lets pending tasks run first, so the latest dialog read below is the one this tap opens.
        waitFor(() -> true);
        screen.findViewById(slot).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 1 is taken as the album choice and is selected before the positive button
        // confirms it.
        choose.getListView().performItemClick(null, 1, 1);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] pick = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; started activities
        // without ACTION_PICK are taken off the queue and skipped.
        waitFor(() -> (pick[0] = shadowOf(screen).getNextStartedActivity()) != null && Intent.ACTION_PICK.equals(pick[0].getAction()));
        File photo = File.createTempFile("photo", ".jpg");
        // A real 80 by 60 JPEG is written to the temporary file, so the app gets a decodable
        // image.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(screen).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View shown = screen.findViewById(slot);
        // The slot can be an ImageView itself, or a container whose first child becomes an
        // ImageView once the preview is shown.
        waitFor(() -> !(shown instanceof ViewGroup) || ((ViewGroup) shown).getChildAt(0) instanceof ImageView);
    }

    /** The auth screen shown again (as when a screen over it closes): it asks the server and shows both statuses. */
    static void back(ActivityController<?> c, String tutor, String wechat) {
        // The full pause-to-resume cycle is what makes the screen fetch again; waiting on both
        // tips together avoids reading a half-updated pair.
        c.pause().stop().restart().start().resume();
        waitFor(() -> text(c.get().getWindow().getDecorView(), R.id.tip_tutor).equals(tutor)
                && text(c.get().getWindow().getDecorView(), R.id.tip_wechat).equals(wechat));
    }

    @Test
    public void certificatesThenWeChatAreReviewedAndTheStatusFollows() throws Exception {
        MainActivity main = login(true);
        TMeTabTest.complete(TMeTabTest.info(), "王老师");
        Account me = server.accounts.get(HTApp.mUserInfo.getMobile());
        rowWithText(TMeTabTest.meTab(main), R.id.recyclerView, "认证管理").performClick();
        // The activity is rebuilt from the intent main started, under a controller, so that back
        // can drive its lifecycle.
        ActivityController<TutorAuthActivity> c = Robolectric.buildActivity(TutorAuthActivity.class, opened(main, TutorAuthActivity.class)).setup();
        TutorAuthActivity auth = c.get();
        back(c, "未提交", "未提交");

        auth.findViewById(R.id.btn_tutor).performClick();
        TutorAuthCertActivity cert = next(auth, TutorAuthCertActivity.class);
        pick(cert, R.id.btn_id);
        pick(cert, R.id.btn_cert);
        cert.findViewById(R.id.btn_upload).performClick();
        waitFor(cert::isFinishing);
        assertEquals(2, TutorMeApi.certs.get(me.id).images.size());
        back(c, "审核中", "未提交");
        auth.findViewById(R.id.btn_tutor).performClick();
        // While the certificates are under review, tapping their button starts no screen.
        assertNull(shadowOf(auth).getNextStartedActivity());

        // The approval also sets tutorAuthenticationStatus in the account info, which the assert
        // below reads.
        TutorMeApi.review(TutorMeApi.certs, me, true, null);
        back(c, "已认证", "未提交");
        assertTrue(me.info.get("tutorAuthenticationStatus").getAsBoolean());

        auth.findViewById(R.id.btn_wechat).performClick();
        TutorAuthWeChatActivity wechat = next(auth, TutorAuthWeChatActivity.class);
        wechat.findViewById(R.id.right_tv).performClick();
        Intent guide = opened(wechat, WebViewActivity.class);
        assertEquals(TutorUrlManager.WECHAT_GUID_URL, guide.getStringExtra("url"));
        // The guide page is fetched directly to check that it holds the heading of the process.
        try (InputStream in = new URL(TutorUrlManager.WECHAT_GUID_URL).openStream()) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h3>微信认证流程</h3>"));
        }
        pick(wechat, R.id.btn_qrcode);
        wechat.findViewById(R.id.btn_upload).performClick();
        waitFor(wechat::isFinishing);
        back(c, "已认证", "审核中");

        // A rejection with a reason; the WeChat screen shows that reason in a dialog when it is
        // opened again.
        TutorMeApi.review(TutorMeApi.wechats, me, false, "二维码不清晰，请重新上传");
        back(c, "已认证", "认证失败");
        auth.findViewById(R.id.btn_wechat).performClick();
        next(auth, TutorAuthWeChatActivity.class);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertEquals("二维码不清晰，请重新上传", text(fail.getWindow().getDecorView(), R.id.dialog_des));
    }

    @Test
    public void stepsOutOfOrderAreRefused() throws Exception {
        MainActivity main = login(true);
        View tab = TMeTabTest.meTab(main);
        rowWithText(tab, R.id.recyclerView, "认证管理").performClick();
        Dialog fill = ShadowDialog.getLatestDialog();
        // With an incomplete profile, the entry shows SwitchDialog instead of the auth screen, and
        // its fill button opens the profile.
        assertTrue(fill instanceof SwitchDialog && fill.isShowing());
        fill.findViewById(R.id.fill_btn).performClick();
        opened(main, ProfileActivity.class);

        // Started directly, without going through the me tab, to check the order rules on the auth
        // screen itself.
        TutorAuthActivity auth = start(new Intent(main, TutorAuthActivity.class));
        waitFor(() -> text(auth.getWindow().getDecorView(), R.id.tip_tutor).equals("未提交"));
        auth.findViewById(R.id.btn_wechat).performClick();
        waitForToast("请先完成导师认证");
        assertNull(shadowOf(auth).getNextStartedActivity());

        auth.findViewById(R.id.btn_tutor).performClick();
        TutorAuthCertActivity cert = next(auth, TutorAuthCertActivity.class);
        pick(cert, R.id.btn_id);
        // Only the id photo has been picked, so the upload is refused.
        cert.findViewById(R.id.btn_upload).performClick();
        waitForToast("请先选择要上传的证件!");

        // The server takes no QR code before the certificates pass.
        AuthStatusBean notYet = new AuthStatusBean();
        // The bean is built by hand with status -1, the value the certificate record still holds
        // in the assert below, so the QR screen opens regardless; the refusal must then come from
        // the server.
        notYet.setStatus(-1);
        TutorAuthWeChatActivity.start(auth, notYet);
        TutorAuthWeChatActivity wechat = next(auth, TutorAuthWeChatActivity.class);
        pick(wechat, R.id.btn_qrcode);
        wechat.findViewById(R.id.btn_upload).performClick();
        waitForToast("请先通过导师认证");
        assertEquals(-1, TutorMeApi.certs.get(HTApp.mUserInfo.getId()).status);
        // A null image list shows that the server stored no QR code.
        assertNull(TutorMeApi.wechats.get(HTApp.mUserInfo.getId()).images);
    }
}
