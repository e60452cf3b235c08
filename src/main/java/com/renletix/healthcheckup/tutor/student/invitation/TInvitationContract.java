/*
 * Declares both sides of the invitation screen: the presenter fetches invitation data and encodes
 * a share URL as a QR bitmap, and the view receives that data, the bitmap and the calls that show
 * and hide loading.
 */
package com.renletix.healthcheckup.tutor.student.invitation;

import android.graphics.Bitmap;

import com.renletix.healthcheckup.bean.InvitationStudentModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TInvitationContract {

    interface View extends IClmView<Presenter> {
        void setCallBack(InvitationStudentModel invitationStudentModel);

        void setQrCode(Bitmap bitmap);

        void hideLoading();

        void showLoading();
    }

    interface Presenter extends IClmPresenter {
        void loadInvitationUrl();

        void encodeQrCode(String shareUrl, int width, int height);
    }
}
