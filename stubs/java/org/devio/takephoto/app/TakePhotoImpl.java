// Stand-in for TakePhoto's TakePhotoImpl: starts the system camera (ACTION_IMAGE_CAPTURE) or
// gallery (ACTION_PICK, or ACTION_GET_CONTENT for several), then, off the main thread, turns
// each photo upright, cuts and compresses it as configured and hands the files back.
package org.devio.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

class TakePhotoImpl implements TakePhoto {
    private static final int PICK = 1001;
    private static final int CAPTURE = 1002;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions options = new TakePhotoOptions.Builder().create();
    private Uri outPutUri;
    private CropOptions cropOptions;
    private int limit = 1;

    TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(int limit, Uri outPutUri) {
        onPickFromCaptureWithCrop(limit, outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(int limit, Uri outPutUri, CropOptions options) {
        this.limit = 1;
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        fragment.startActivityForResult(intent, CAPTURE);
    }

    @Override
    public void onPickFromGallery(int limit) {
        onPickFromGalleryWithCrop(limit, null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(int limit, Uri outPutUri, CropOptions options) {
        this.limit = Math.max(1, limit);
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent;
        if (this.limit > 1) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        fragment.startActivityForResult(intent, PICK);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (requestCode == CAPTURE) {
            uris.add(outPutUri);
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), "没有获取到图片");
            return;
        }
        final Context context = fragment.getActivity().getApplicationContext();
        final ProgressDialog dialog = showCompressDialog && compressConfig != null
                ? ProgressDialog.show(fragment.getActivity(), null, "正在压缩照片...") : null;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<TImage> images = new ArrayList<>();
                String error = null;
                try {
                    for (int i = 0; i < uris.size(); i++) images.add(new TImage(prepare(context, uris.get(i), i)));
                } catch (Exception e) {
                    error = "图片处理失败";
                }
                final String failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                        if (failure == null) listener.takeSuccess(new TResult(images));
                        else listener.takeFail(new TResult(images), failure);
                    }
                });
            }
        }).start();
    }

    /** The file of the photo (a local copy for content URIs), processed if anything is asked. */
    private String prepare(Context context, Uri uri, int i) throws IOException {
        File dir = new File(context.getCacheDir(), "takephoto");
        if (!dir.exists()) dir.mkdirs();
        File original;
        if ("file".equals(uri.getScheme())) {
            original = new File(uri.getPath());
        } else {
            original = new File(dir, "raw_" + System.currentTimeMillis() + "_" + i + ".jpg");
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("no stream");
            OutputStream out = new FileOutputStream(original);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            out.close();
        }
        if (cropOptions == null && compressConfig == null && !options.isCorrectImage()) return original.getPath();
        File result = new File(dir, "photo_" + System.currentTimeMillis() + "_" + i + ".jpg");
        process(original, result);
        if (compressConfig != null && !compressConfig.isReserveRaw()) original.delete();
        return result.getPath();
    }

    private void process(File src, File dst) throws IOException {
        LubanOptions limits = compressConfig != null ? compressConfig.getOptions() : null;
        int maxW = limits != null ? limits.getMaxWidth() : 0;
        int maxH = limits != null ? limits.getMaxHeight() : 0;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image");
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (maxW > 0 && maxH > 0 && o.outWidth / (o.inSampleSize * 2) >= maxW && o.outHeight / (o.inSampleSize * 2) >= maxH) {
            o.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), o);
        if (bitmap == null) throw new IOException("decode failed");
        Matrix matrix = new Matrix();
        int degrees = options.isCorrectImage() ? rotation(src) : 0;
        matrix.postRotate(degrees);
        boolean turned = degrees % 180 == 90;
        int x = 0, y = 0, w = bitmap.getWidth(), h = bitmap.getHeight();
        // The cut is made without any screen: the largest centred area of the asked aspect is
        // kept, e.g. a 4000×3000 bitmap at 1:1 gives x=500, w=3000, while TakePhoto opens a crop
        // screen where the user picks the area.
        if (cropOptions != null && cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            float aspect = cropOptions.getAspectX() / (float) cropOptions.getAspectY();
            float want = turned ? 1 / aspect : aspect;
            if (w > h * want) {
                x = (int) ((w - h * want) / 2);
                w = (int) (h * want);
            } else {
                y = (int) ((h - w / want) / 2);
                h = (int) (w / want);
            }
        }
        float scale = 1f;
        if (maxW > 0 && maxH > 0) {
            int outW = turned ? h : w, outH = turned ? w : h;
            scale = Math.min(1f, Math.min(maxW / (float) outW, maxH / (float) outH));
        }
        matrix.postScale(scale, scale);
        Bitmap done = Bitmap.createBitmap(bitmap, x, y, w, h, matrix, true);
        int maxSize = limits != null ? limits.getMaxSize() : 0;
        byte[] bytes;
        int quality = 90;
        do {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            done.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bytes = bos.toByteArray();
            quality -= 10;
        } while (maxSize > 0 && bytes.length > maxSize && quality >= 10);
        OutputStream out = new FileOutputStream(dst);
        out.write(bytes);
        out.close();
    }

    private static int rotation(File file) throws IOException {
        switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
