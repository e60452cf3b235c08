/*
 * Configures a TakePhoto instance and starts a photo pick from the camera or the gallery, with or
 * without cropping. Each call creates a new timestamp-named JPEG path under a temp folder on
 * external storage. It then applies Luban compression limited by the screen size and a size cap,
 * turns on the library's own gallery and image-orientation correction, and only then calls the
 * pick method, so each pick uses fresh settings.
 */
package com.renletix.healthcheckup.util;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public class CustomHelper {
    /**
     * Values for onClick's type argument; any other value falls through the switch and starts no
     * pick.
     */
    public final static int Capture = 0;
    public final static int Gallery = 1;
    private View rootView;

    public static CustomHelper of(View rootView) {
        return new CustomHelper(rootView);
    }

    private CustomHelper(View rootView) {
        this.rootView = rootView;
        init();
    }

    private void init() {

    }

    /**
     * 启动相册/拍照
     *
     * @param takePhoto TakePhoto 实例
     * @param type      方式（相册/拍照）
     * @param crop      是否裁剪
     * @param way       传给 TakePhoto 选图方法的首个参数
     */
    public void onClick(TakePhoto takePhoto, int type, boolean crop, int way) {
        // The millisecond timestamp keeps successive picks from overwriting each other's file; the
        // temp folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        // Compression and options are applied before every pick so the result of this pick is
        // processed with them.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);

        switch (type) {
            case Capture:
                if (crop) {
                    takePhoto.onPickFromCaptureWithCrop(way, imageUri, getCropOptions());
                } else {
                    takePhoto.onPickFromCapture(way, imageUri);
                }
                break;
            case Gallery:
                if (crop) {
                    takePhoto.onPickFromGalleryWithCrop(way, imageUri, getCropOptions());
                } else {
                    // This is the only branch that passes no imageUri, so the library chooses the
                    // source file itself.
                    takePhoto.onPickFromGallery(way);
                }
                break;
        }
    }

    /**
     * 启动相册/拍照
     *
     * @param takePhoto TakePhoto 实例
     * @param type      方式（相册/拍照）
     */
    public void onClick(TakePhoto takePhoto, int type) {
        // Shortcut that always crops and passes 1 as the way argument.
        this.onClick(takePhoto, type, true, 1);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // 1024 * 1024 = 1,048,576 is the size cap given to Luban; the width and height caps come
        // from the current screen, for example 1080 and 1920 on such a device.
        int maxSize = 1024 * 1024;
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        CompressConfig config;

        config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(height)
                .setMaxWidth(width)
                .setMaxSize(maxSize)
                .create());
        // enableReserveRaw(true) keeps the original image alongside the compressed one.
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        // An 800:800 aspect ratio gives a square crop, and setWithOwnCrop selects TakePhoto's
        // built-in cropper.
        builder.setAspectX(800).setAspectY(800);
        builder.setWithOwnCrop(true);
        return builder.create();
    }
}
