/*
 * Checks the tutor's invitation flow. The QR code on the invitation screen is decoded and compared
 * with the invite address. A friend then registers through the share-register endpoint with an SMS
 * code. After that, the invited-numbers list shows the friend's number and a newly started
 * invitation screen counts one invite.
 */
package com.renletix.healthcheckup.tutor.student.invitation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.tutor.student.Students;
import com.renletix.healthcheckup.tutor.student.invitation.num.TInvitationNumberActivity;

import org.junit.Test;

import stubserver.AccountApi;

/** Job 4: the tutor's invite QR code and the numbers it brought in. */
public class TutorInvitationTest extends Students {

    @Test
    public void theQrCodeCarriesTheInviteAddressAndTheInvitedNumbersAreListed() throws Exception {
        login(true);
        long tutor = HTApp.mUserInfo.getId();
        Activity invitation = start(TInvitationActivity.class);
        View page = invitation.getWindow().getDecorView();
        waitFor(() -> text(page, R.id.invitation_success_tv).equals("已成功邀请 0 人"));
        // The invite address ends with the tutor's id.
        assertEquals("http://portal.example/share/register/" + tutor, qr(page.findViewById(R.id.qrcode_iv)));

        // A friend registers on the invite page with an SMS code.
        Student web = new Student("网页", otherTutor());
        String friend = newPhone();
        web.call("POST", "/message/verify/send", "{\"mobile\":\"" + friend + "\"}");
        // The verification code is read from the SMS codes the stub recorded for the friend's
        // number.
        web.call("POST", "/share/register/" + tutor, "{\"mobile\":\"" + friend + "\",\"verifyCode\":\"" + AccountApi.smsCodes.get(friend) + "\"}");

        click(page.findViewById(R.id.look_detail_btn));
        RecyclerView numbers = next(invitation, TInvitationNumberActivity.class).findViewById(R.id.recyclerView);
        assertEquals(friend, text(row(numbers, 1, 0), R.id.mobile_tv));
        // A fresh screen is started so that the count is read again after the registration.
        View again = start(TInvitationActivity.class).getWindow().getDecorView();
        waitFor(() -> text(again, R.id.invitation_success_tv).equals("已成功邀请 1 人"));
    }

    /**
     * Copies the ImageView's bitmap into ARGB pixels and decodes them with zxing's QRCodeReader,
     * using a HybridBinarizer and the TRY_HARDER hint, then returns the text. zxing throws
     * NotFoundException when no code is found, and the cast fails if the drawable is not a
     * BitmapDrawable.
     */
    private static String qr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.TRY_HARDER, true)).getText();
    }
}
