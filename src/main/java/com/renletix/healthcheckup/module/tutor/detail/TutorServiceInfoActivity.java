/*
 * Shows a tutor's service information screen whose behavior depends on three values passed in the
 * launching intent: WeChat certification, a QR code URL and whether the user follows the tutor.
 * initView reads these values and builds the dialogs once. The ask button then chooses between the
 * QR code dialog, a not-certified notice, a toast or a not-followed notice.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.tutor.dialog.ImageDialog;
import com.renletix.healthcheckup.mvp.ClmActivity;

import butterknife.BindView;

/**
 * @Describe 导师服务信息
 */
public class TutorServiceInfoActivity extends ClmActivity {

    /**
     * The three fields below are filled from the intent extras in initView and are read by the
     * click handlers.
     */
    private boolean mWechatStatus;
    private String mQrcodeUrl = "";
    private boolean mIsFollow;

    public static final String KEY_TUTOR_WECHAT_STATUS = "KEY_TUTOR_WECHAT_STATUS";
    public static final String KEY_QRCODE_URL = "KEY_QRCODE_URL";
    public static final String KEY_FOLLOW = "KEY_FOLLOW";

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    ImageDialog mImageDialog;
    CommonDialog mCommonDialog;

    /**
     * Starts the screen with the three extras that initView reads back under the same keys.
     */
    public static void start(Context context, boolean wechatStatus, String qrcodeUrl, boolean isFollow) {
        Intent intent = new Intent(context, TutorServiceInfoActivity.class);
        intent.putExtra(KEY_TUTOR_WECHAT_STATUS, wechatStatus);
        intent.putExtra(KEY_QRCODE_URL, qrcodeUrl);
        intent.putExtra(KEY_FOLLOW, isFollow);
        context.startActivity(intent);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // A follower gets the WeChat contact flow, and anyone else only sees the not-followed
            // notice.
            case R.id.ask_btn:
                if (mIsFollow) {
                    showTutorTalkDialog();
                } else {
                    showUnFollowSuccessDialog();
                }
                break;
        }
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_tutor_service_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.tutor_service_title);
        mWechatStatus = getIntent().getBooleanExtra(KEY_TUTOR_WECHAT_STATUS, false);
        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats null as
        // empty.
        mQrcodeUrl = getIntent().getStringExtra(KEY_QRCODE_URL);
        mIsFollow = getIntent().getBooleanExtra(KEY_FOLLOW, false);
        // The image dialog is created only for a WeChat-certified tutor with a QR code URL.
        // Otherwise it stays null, and showTutorTalkDialog checks for that case.
        if (mImageDialog == null) {
            if (mWechatStatus && !TextUtils.isEmpty(mQrcodeUrl)) {
                mImageDialog = new ImageDialog(this);
                Window win = mImageDialog.getWindow();
                WindowManager.LayoutParams lp = win.getAttributes();
                // The dialog is 80 percent of the display width, so a 1080 px wide screen gives
                // 864.
                lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                win.setAttributes(lp);
                mImageDialog.setImageView(mQrcodeUrl);
            }
        }
        // One shared one-button dialog serves both notices, and its title and content are set
        // again before each show.
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog(this);
            mCommonDialog.showOneButton();
            mCommonDialog.setFillBtnText(R.string.ok);
            Window win = mCommonDialog.getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
            win.setAttributes(lp);
        }
    }

    private void showTutorTalkDialog() {
        // There are three outcomes: certified with a QR code shows the image, certified without
        // one shows a fixed toast, and not certified shows the common dialog.
        if (mWechatStatus) {
            if (mImageDialog != null && !TextUtils.isEmpty(mQrcodeUrl)) {
                mImageDialog.show();
            } else {
                ToastUtils.showShort("你的导师未上传微信二维码");
            }
        } else {
            mCommonDialog.setTitle(getString(R.string.dialog_title));
            mCommonDialog.setContent(getString(R.string.tutor_detail_dialog_wechat_no_auth));
            mCommonDialog.show();
        }
    }

    //未关注导师提示
    private void showUnFollowSuccessDialog() {
        // Reuses the shared dialog from initView with the not-followed content.
        mCommonDialog.setTitle(getString(R.string.dialog_title));
        mCommonDialog.setContent(getString(R.string.tutor_detail_dialog_no_follow_content));
        mCommonDialog.show();
    }
}
