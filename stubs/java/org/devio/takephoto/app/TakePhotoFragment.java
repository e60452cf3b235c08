// Stand-in for TakePhoto's TakePhotoFragment: a fragment that owns a TakePhoto, passes it the
// activity results and receives its answers (takeFail shows the message).
package org.devio.takephoto.app;

import android.content.Intent;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.devio.takephoto.model.TResult;

public class TakePhotoFragment extends RxFragment implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhotoImpl(this, this);
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        if (getContext() != null) Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
    }
}
