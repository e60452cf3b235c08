/*
 * Shows the invitation screen: a QR code, a count of successful invitations, and buttons that
 * share an invitation link to WeChat friends or moments. On view setup it registers a share result
 * listener and asks the presenter to load invitation data. setCallBack turns the returned register
 * address into mShareUrl, asks the presenter to encode it and shows the count, then setQrCode puts
 * the bitmap on screen. Share clicks depend on mShareUrl, so until data has loaded they start
 * another load instead of sharing.
 */
package com.renletix.healthcheckup.tutor.student.invitation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.InvitationStudentModel;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.student.invitation.num.TInvitationNumberActivity;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.wxapi.OnResponseListener;
import com.renletix.healthcheckup.wxapi.WXShare;

public class TInvitationFragment extends ClmFragment<TInvitationContract.Presenter> implements TInvitationContract.View{

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.qrcode_iv)
    ImageView mQrCodeIv;
    @BindView(R.id.invitation_success_tv)
    TextView invitation_success_tv;

    /**
     * Stays null until setCallBack receives a non-empty register address.
     */
    String mShareUrl;

    public static TInvitationFragment newInstance(){
        Bundle args = new Bundle();
        TInvitationFragment fragment = new TInvitationFragment();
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
        // "--" fills the count until data arrives.
        invitation_success_tv.setText(getString(R.string.invitation_success_count,"--"));
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onFail(String s) {
                ToastUtil.showToast(s);
            }

            @Override
            public void onCancel() {

            }
        });
        WXShare.newInstance(getContext()).register();
        mPresenter.loadInvitationUrl();
    }

    @OnClick({R.id.iv_title_left,R.id.btn_wechat,R.id.btn_circle,R.id.look_detail_btn})
    public void onViewClick(View view){
        String name = getString(R.string.app_name);
        switch (view.getId()){
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_wechat:
                // Without a URL the click only starts a new load; the user must tap again once it
                // has arrived.
                if(TextUtils.isEmpty(mShareUrl)){
                    mPresenter.loadInvitationUrl();
                    return;
                }
                // The sharer's name comes from the logged-in user, and falls back to the app name
                // when there is no user info or the name is empty.
                name = HTApp.mUserInfo != null && !TextUtils.isEmpty(HTApp.mUserInfo.getName())
                        ? HTApp.mUserInfo.getName() : name;

                // 0: 分享给微信好友
                WXShare.newInstance(getContext()).shareUrl(0,getContext(),mShareUrl,
                        getString(R.string.invitation_share_title,name),getString(R.string.invitation_share_content));
                break;

            case R.id.btn_circle:
                if(TextUtils.isEmpty(mShareUrl)){
                    mPresenter.loadInvitationUrl();
                    return;
                }
                name = HTApp.mUserInfo != null && !TextUtils.isEmpty(HTApp.mUserInfo.getName())
                        ? HTApp.mUserInfo.getName() : name;

                // 1: 分享到朋友圈
                WXShare.newInstance(getContext()).shareUrl(1,getContext(),mShareUrl,
                        getString(R.string.invitation_share_title,name),getString(R.string.invitation_share_content));
                break;
            case R.id.look_detail_btn:
                TInvitationNumberActivity.start(getContext());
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
    public void setCallBack(InvitationStudentModel invitationStudentModel) {
        // A null model or presenter, or an empty register address, leaves mShareUrl unset, so the
        // share buttons keep reloading.
        if(mPresenter == null || invitationStudentModel == null){
            return;
        }
        if(TextUtils.isEmpty(invitationStudentModel.getRegisterAddress())){
            return;
        }
        mShareUrl = "http://portal.example" + invitationStudentModel.getRegisterAddress();
        // The image view may not be laid out yet and may report 0 by 0; the presenter's
        // encodeQrCode draws at its own fixed 440 px and does not use these sizes.
        mPresenter.encodeQrCode(mShareUrl,mQrCodeIv.getWidth(),mQrCodeIv.getHeight());
        invitation_success_tv.setText(getString(R.string.invitation_success_count,invitationStudentModel.getTotalSuccessInvite()+""));
    }

    @Override
    public void setQrCode(Bitmap bitmap) {
        // The bitmap arrives after the load and encode steps and may find the field already
        // cleared by unbind.
        if(mQrCodeIv != null)
            mQrCodeIv.setImageBitmap(bitmap);
    }
}
