/*
 * Opens the user's own personal page, picks a new background from the album and checks that the
 * stub server stores an uploaded file path for it. Each click is followed by idling the main
 * looper, so the dialog and then the pick intent exist before they are read.
 */
package com.renletix.healthcheckup.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.Account;

public class PersonalTest extends JobTest {
    @Test
    public void ownPageTakesANewBackground() throws Exception {
        login(false);
        long me = HTApp.mUserInfo.getId();
        PersonalActivity page = start(new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class).putExtra("KEY_USER_ID", me));
        // Waiting for the user info request means the page has loaded before the background is
        // tapped.
        waitFor(() -> server.served("/user/info/" + me) > 0);

        page.findViewById(R.id.iv_background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.album_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("background", ".png");
        // A real 60 by 40 PNG on disk gives the app an image it can decode and upload when the
        // pick returns.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Account account = server.accounts.get(HTApp.mUserInfo.getMobile());
        waitFor(() -> account.info.has("background"));
        // The stored value must point into the server's files path.
        assertTrue(account.info.get("background").getAsString().contains("/files/"));
    }
}
