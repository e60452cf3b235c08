/*
 * Couples the user list view with its presenter: the presenter fetches one page by index and size,
 * and the view toggles a loading dialog and receives the resulting model.
 */
package com.renletix.healthcheckup.tutor.student.invitation.num;

import com.renletix.healthcheckup.bean.InvitationNumberModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TInvitationNumberContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int resId);
        void hideLoading();
        void setCallBack(InvitationNumberModel invitationNumberModel);
    }

    interface Presenter extends IClmPresenter {
        void loadInvitationNumberUrl( boolean showLoading,int page, int pageSize);
    }
}
