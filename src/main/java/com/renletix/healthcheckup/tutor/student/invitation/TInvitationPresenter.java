/*
 * Drives the invitation screen: it fetches invitation data over HTTP and hands it to the view, and
 * it turns a share URL into a QR bitmap with the launcher icon in its centre. loadInvitationUrl
 * shows loading, and either callback hides it; on success the model also goes to setCallBack.
 * encodeQrCode decodes the icon and lets createCode scale it and encode the URL at 440 by 440 with
 * the highest error correction. The result then goes to setQrCode. bitMatrix2Bitmap and addLogo
 * are separate helpers: one does a plain conversion, the other a canvas-based logo overlay.
 */
package com.renletix.healthcheckup.tutor.student.invitation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.InvitationStudentModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import java.util.Hashtable;

public class TInvitationPresenter extends ClmPresenter<TInvitationContract.View> implements TInvitationContract.Presenter{

    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;
    /**
     * The logo bounds derive from this: LOGO_WIDTH_MAX is 88 and LOGO_WIDTH_MIN is 44.
     */
    private static final int CODE_WIDTH = 440; // 二维码宽度
    private static final int LOGO_WIDTH_MAX = CODE_WIDTH / 5; // logo最大宽度
    private static final int LOGO_WIDTH_MIN = CODE_WIDTH / 10; // logo最小宽度

    public TInvitationPresenter(TInvitationContract.View view) {
        super(view);
    }


    @Override
    public void loadInvitationUrl() {
        mView.showLoading();
        HttpGetUtil.get(UrlManager.INVITATION_URL, "", new ICallBackListener<InvitationStudentModel>() {
            @Override
            public void onSuccess(int status, InvitationStudentModel invitationStudentModel) {

                // The response arrives after the request returns, so each callback checks mView
                // before using it.
                if(mView !=null){
                    mView.hideLoading();
                    mView.setCallBack(invitationStudentModel);
                }
            }

            @Override
            public void onFail(int status, String msg) {
                if(mView !=null){
                    mView.hideLoading();
                }
            }
        },InvitationStudentModel.class);
    }


    @Override
    public void encodeQrCode(String shareUrl, int width, int height) {
        try {
            // Any failure, including a WriterException from encoding, is printed and leaves the
            // image view without a QR code.
            Bitmap logo = BitmapFactory.decodeResource(mView.getContext().getResources(),
                    R.mipmap.ic_launcher);
            mView.setQrCode(createCode(shareUrl,logo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] rawData = new int[w * h];
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int color = WHITE;
                if (matrix.get(i, j)) {
                    color = BLACK;
                }
                // i is the column and j the row, so pixels are stored row by row: pixel (3, 2) in
                // a 10-wide matrix lands at index 23.
                rawData[i + (j * w)] = color;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }

        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();

        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return qrBitmap;
        }

        // Scales the canvas about the centre so the logo ends up one fifth of the QR width. The
        // logo is drawn centred in unscaled coordinates, so it stays centred: a 440 px QR with a
        // 100 px logo gives a factor of 0.88 and an 88 px logo.
        float scaleFactor = qrBitmapWidth * 1.0f / 5 / logoBitmapWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            canvas.scale(scaleFactor, scaleFactor, qrBitmapWidth / 2,
                    qrBitmapHeight / 2);
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoBitmapWidth) / 2,
                    (qrBitmapHeight - logoBitmapHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    public Bitmap createCode(String content, Bitmap logo) throws WriterException {
        // 处理logo
        int logo_w = logo.getWidth();
        int logo_h = logo.getHeight();
        // Each side is chosen on its own: under 440 it becomes 88, otherwise 44. A 192 by 192 icon
        // becomes 88 by 88, and a 500 by 300 image becomes 44 by 88.
        if (logo_w >= CODE_WIDTH) {
            logo_w = LOGO_WIDTH_MIN; // 最小
        } else {
            logo_w = LOGO_WIDTH_MAX; // 最大
        }
        if (logo_h >= CODE_WIDTH) {
            logo_h = LOGO_WIDTH_MIN; // 最小
        } else {
            logo_h = LOGO_WIDTH_MAX; // 最大
        }
        // 计算缩放比例
        Matrix matrix = new Matrix();
        // The scale factors map the original size to the target size, for example 88/192 for a 192
        // px icon; the sizes are then read back from the scaled bitmap rather than assumed.
        matrix.setScale((float) logo_w / (float) logo.getWidth(), (float) logo_h
                / (float) logo.getHeight());
        // 获得缩放后图片
        logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(),
                matrix, false);
        // 获取logo宽、高
        logo_w = logo.getWidth();
        logo_h = logo.getHeight();
        // 构造参数
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        // 设置字符集编码类型
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // L代表纠正等级7%，H代表30%，M：15% Q：25%,由于要在二维码贴logo所以纠正等级可以选用最高的。
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hst.put(EncodeHintType.MAX_SIZE, LOGO_WIDTH_MAX);
        hst.put(EncodeHintType.MIN_SIZE, LOGO_WIDTH_MIN);
        // 设置二维码边的空度，非负数
        hst.put(EncodeHintType.MARGIN, 2);
        // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
        BitMatrix matrix_1 = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE,
                CODE_WIDTH, CODE_WIDTH, hst);
        // 二维码的宽、高
        int code_w = matrix_1.getWidth();
        // Sizes come from the matrix rather than CODE_WIDTH, because ZXing can return a matrix
        // larger than the size requested.
        int code_h = matrix_1.getHeight();
        // 二维码中心位置
        int x = code_w / 2;
        int y = code_h / 2;
        // 用于设置图片的像素
        int[] pixels = new int[code_w * code_h];
        // The logo box uses strict bounds around the centre. With x = 220 and logo_w = 88, columns
        // 177 to 263 take logo columns 1 to 87, so each logo index stays inside the scaled logo.
        // Every other pixel is black for a set module and white otherwise.
        for (int m = 0; m < code_h; m++) {
            for (int n = 0; n < code_w; n++) {
                // 处理logo区城 确定条件
                if (n > x - logo_w / 2 && n < x + logo_w / 2 && m > y - logo_h / 2
                        && m < y + logo_h / 2) {
                    pixels[m * code_w + n] = logo.getPixel(n - x + logo_w / 2, m - y
                            + logo_h / 2);
                } else {
                    pixels[m * code_w + n] = matrix_1.get(n, m) ? BLACK : WHITE;
                }
            }
        }
        // 设置ARGB
        Bitmap bitmap_1 = Bitmap.createBitmap(code_w, code_h, Bitmap.Config.ARGB_8888);
        // setPixels uses code_w as the stride to match the row-by-row pixels array.
        bitmap_1.setPixels(pixels, 0, code_w, 0, 0, code_w, code_h);
        return bitmap_1;
    }
}
