/*
 * Fetches the invitation data from INVITATION_URL and hands the parsed model to the view;
 * separately, turns given text into a QR bitmap for the view. The request shows a loading
 * indicator and both callbacks hide it, each after checking that mView is still set. Encoding
 * builds a fixed-size black-and-white bitmap from ZXing's bit matrix and paints the app icon over
 * its centre; any exception there is printed and the view gets no image.
 */
package com.renletix.healthcheckup.module.me.invitation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.InvitationModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import java.util.Hashtable;

/**
 * Loads the invite register address and draws it as a 440x440 QR code with the launcher icon in
 * the centre (as the tutor side's TInvitationPresenter).
 */
public class InvitationPresenter extends ClmPresenter<InvitationContract.View> implements InvitationContract.Presenter {
    private static final int CODE_WIDTH = 440;

    public InvitationPresenter(InvitationContract.View view) {
        super(view);
    }

    @Override
    public void loadInvitationUrl() {
        mView.showLoading();
        HttpGetUtil.get(UrlManager.INVITATION_URL, "", new ICallBackListener<InvitationModel>() {
            @Override
            public void onSuccess(int status, InvitationModel model) {
                // The response may arrive after mView has been cleared, so each callback checks it
                // first.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(model);
                }
            }

            @Override
            public void onFail(int status, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, InvitationModel.class);
    }

    /**
     * The code is always CODE_WIDTH square; width and height (0 before layout) are not used.
     */
    @Override
    public void encodeQrCode(String content, int width, int height) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Level H lets about 30% of the code be damaged and still read.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A quiet zone of 2 modules around the code.
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, CODE_WIDTH, CODE_WIDTH, hints);
            // The size is read back from the matrix rather than assumed to be CODE_WIDTH.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Set modules become opaque black, the others opaque white.
                    pixels[y * w + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            // decodeResource returns null if the resource cannot be decoded as a bitmap; the code
            // is then shown without a logo.
            Bitmap logo = BitmapFactory.decodeResource(mView.getContext().getResources(), R.mipmap.ic_launcher);
            if (logo != null) {
                // The logo covers a fifth of the code's width; level H corrects that much.
                int side = w / 5;
                // With w = h = 440, side is 88 and the logo fills (176,176)-(264,264).
                Rect dst = new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
                // A null source rect scales the whole logo into dst.
                new Canvas(bitmap).drawBitmap(logo, null, dst, null);
            }
            mView.setQrCode(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
