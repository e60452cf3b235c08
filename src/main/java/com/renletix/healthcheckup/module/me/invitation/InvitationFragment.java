/*
 * Shows the user's invitation link as a QR code, the count of successful invitations, and buttons
 * to share the link. initView registers the share listener and requests the invitation data;
 * setCallBack builds mShareUrl from the reply, asks for a QR image and fills in the count; the
 * share buttons send mShareUrl, or reload it while it is still empty.
 */
package com.renletix.healthcheckup.module.me.invitation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.InvitationModel;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.me.invitation.num.InvitationNumberActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.wxapi.OnResponseListener;
import com.renletix.healthcheckup.wxapi.WXShare;

/**
 * 描述
 * 邀请用户
 *
 */

public class InvitationFragment extends ClmFragment<InvitationContract.Presenter>
        implements InvitationContract.View {


    ImageView mQrCodeIv;
    TextView mTitleTv;
    TextView invitation_success_tv;

    public static InvitationFragment newInstance() {
        Bundle args = new Bundle();
        InvitationFragment fragment = new InvitationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_invitation;
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.invitation_top_title);
        // "--" stands in for the count until setCallBack fills in the real number.
        invitation_success_tv.setText(getString(R.string.invitation_success_count,"--"));

        // The listener only shows toasts: a success message, the failure message, and nothing on
        // cancel.
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onCancel() {

            }
        });
        WXShare.newInstance(getContext()).register();

        //加载邀请地址
        mPresenter.loadInvitationUrl();
    }


    /**
     * Stays null until setCallBack receives an address, and the share buttons test it before
     * sharing.
     */
    String mShareUrl;
    public void onViewClick(View v) {
        String defaultName = getString(R.string.app_name);
        switch (v.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_wechat://微信
                // With no link yet, the tap only asks for the invitation data again and shares
                // nothing; sharing needs a later tap once setCallBack has stored the link.
                if(TextUtils.isEmpty(mShareUrl))
                    mPresenter.loadInvitationUrl();
                else {
                    // The share title uses the user's name when user info exists and the name is
                    // not empty, otherwise the app name.
                    String name = HTApp.mUserInfo != null && !TextUtils.isEmpty(HTApp.mUserInfo.getName()) ?
                            HTApp.mUserInfo.getName() : defaultName;
                    // The chat button passes 0 here and the circle button passes 1; apart from
                    // that int the two share calls are the same.
                    WXShare.newInstance(getContext()).shareUrl(0,
                            getContext(),
                            mShareUrl,getString(R.string.invitation_share_title,name),
                            getString(R.string.invitation_share_content));
                }
                break;
            case R.id.btn_circle://朋友圈
                if(TextUtils.isEmpty(mShareUrl))
                    mPresenter.loadInvitationUrl();
                else{
                    String name = HTApp.mUserInfo != null && !TextUtils.isEmpty(HTApp.mUserInfo.getName()) ?
                            HTApp.mUserInfo.getName() : defaultName;
                    WXShare.newInstance(getContext()).shareUrl(1,
                            getContext(),
                            mShareUrl,getString(R.string.invitation_share_title,name),
                            getString(R.string.invitation_share_content));
                }
                break;
            case R.id.look_detail_btn:
                InvitationNumberActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.clm_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCallBack(InvitationModel model) {

        // A missing model or empty register address changes nothing, so the link stays empty and
        // the count stays "--".
        if (mPresenter != null && model != null
                && !TextUtils.isEmpty(model.getRegisterAddress())) {
            // The address is appended straight to BaseUrl with no separator added, so any slash
            // between them must come from one of the two values.
            mShareUrl = UrlManager.BaseUrl + model.getRegisterAddress();
            // The QR size is read from the image view at this moment, so it reflects whatever size
            // the view has laid out to when the reply arrives.
            mPresenter.encodeQrCode(mShareUrl, mQrCodeIv.getWidth(), mQrCodeIv.getHeight());
            // The count is turned into text by joining it with an empty string before being placed
            // in the string resource.
            invitation_success_tv.setText(getString(R.string.invitation_success_count,""+model.getTotalSuccessInvite()));
        }
    }

    @Override
    public void setQrCode(Bitmap qrCode) {
        // The image view is null once the binding has been cleared, so a bitmap that arrives late
        // is dropped.
        if (mQrCodeIv != null) {
            mQrCodeIv.setImageBitmap(qrCode);
        }
    }


}
