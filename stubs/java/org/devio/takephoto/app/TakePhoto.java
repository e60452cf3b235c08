// Stand-in for TakePhoto's TakePhoto: takes a photo with the camera or picks up to `limit`
// from the gallery, optionally cut to an aspect and compressed, and answers the listener.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

public interface TakePhoto {
    /** The camera writes the photo to outPutUri (a file URI). */
    void onPickFromCapture(int limit, Uri outPutUri);

    void onPickFromCaptureWithCrop(int limit, Uri outPutUri, CropOptions options);

    void onPickFromGallery(int limit);

    void onPickFromGalleryWithCrop(int limit, Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
