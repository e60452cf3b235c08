/*
 * Checks the invitation page against the test server. The QR image is decoded back into its text.
 * A friend then registers through the invite address with plain HTTP posts carrying the app's
 * session. The invited count and list are read before and after.
 */
package com.renletix.healthcheckup.module.me.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.me.Screens;
import com.renletix.healthcheckup.module.me.invitation.num.InvitationNumberActivity;

import org.junit.Test;

import stubserver.AccountApi;

/** Inviting: the QR code of the invite address, and the friends who registered through it. */
public class InvitationTest extends Screens {

    /**
     * Copies the image's ARGB pixels into a luminance source and decodes it with zxing's QR
     * reader, trying harder; zxing throws when no code is found, which fails the test.
     */
    private static String qrContent(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.TRY_HARDER, true)).getText();
    }

    @Test
    public void qrCodeOfTheInviteAddressAndTheInvitedNumbers() throws Exception {
        login(false);
        long id = HTApp.mUserInfo.getId();
        InvitationActivity invitation = start(InvitationActivity.class);
        View page = invitation.getWindow().getDecorView();
        waitFor(() -> text(page, R.id.invitation_success_tv).equals("已成功邀请 0 人"));
        ImageView qr = page.findViewById(R.id.qrcode_iv);
        assertEquals(server.address + "/share/register/" + id, qrContent(qr));

        // A friend registers on the invite page (in a browser) with an SMS code.
        String friend = newPhone();
        post("/message/verify/send", "{\"mobile\":\"" + friend + "\"}");
        // Asking for a code first stores it under the friend's number in the server's code map; a
        // wrong code is refused with the server's error text.
        assertTrue(post("/share/register/" + id, "{\"mobile\":\"" + friend + "\",\"verifyCode\":\"x\"}").contains("验证码错误"));
        // The right code is read back from that map, so registration succeeds and the account
        // appears under the friend's number.
        post("/share/register/" + id, "{\"mobile\":\"" + friend + "\",\"verifyCode\":\"" + AccountApi.smsCodes.get(friend) + "\"}");
        assertTrue(server.accounts.containsKey(friend));

        page.findViewById(R.id.look_detail_btn).performClick();
        InvitationNumberActivity numbers = next(invitation, InvitationNumberActivity.class);
        View row = row(numbers.getWindow().getDecorView(), R.id.recyclerView, 1, 0);
        assertEquals(friend, text(row, R.id.mobile_tv));
        // A freshly started page loads the count again, now one.
        View again = start(InvitationActivity.class).getWindow().getDecorView();
        waitFor(() -> text(again, R.id.invitation_success_tv).equals("已成功邀请 1 人"));
    }
}
