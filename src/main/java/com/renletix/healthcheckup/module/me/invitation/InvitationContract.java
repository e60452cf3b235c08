/*
 * Pairs the invitation screen with its logic: the view asks for the invitation data with
 * loadInvitationUrl, receives it in setCallBack, then asks for a QR image with encodeQrCode and
 * shows the bitmap passed to setQrCode.
 */
package com.renletix.healthcheckup.module.me.invitation;

import android.graphics.Bitmap;

import com.renletix.healthcheckup.bean.InvitationModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 *描述        邀请功能mvp
 */
public interface InvitationContract {
    interface Presenter extends IClmPresenter {

        void loadInvitationUrl();

        /**
         * Width and height are the pixel size the QR image is drawn for; the fragment passes the
         * size of its image view.
         */
        void encodeQrCode(String content, int width, int height);
    }

    interface View extends IClmView<Presenter> {
       void showLoading();

       void hideLoading();

       void setCallBack(InvitationModel invitationModel);

       void setQrCode(Bitmap qrCode);
    }
}
