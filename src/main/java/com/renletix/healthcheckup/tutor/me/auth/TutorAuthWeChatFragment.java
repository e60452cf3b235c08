/*
 * Screen where a tutor picks a QR code image and uploads it for WeChat authentication. initView
 * reads the AuthStatusBean from the arguments, shows a failure dialog for status -2 and sets up
 * the help icon. onViewClick routes clicks by view id. Picking goes through ChooseImageDialog and
 * the photo helper, and takeSuccess stores the compressed path and previews it inside mQrCode.
 * Upload is refused until a path exists; the presenter's callbacks then drive the loading dialog,
 * the result toasts and closing the activity.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AuthStatusBean;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.AvatarFragment;
import com.renletix.healthcheckup.tutor.me.auth.util.DialogUtil;
import com.renletix.healthcheckup.util.CustomHelper;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.view.ChooseImageDialog;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.devio.takephoto.model.TResult;

public class TutorAuthWeChatFragment extends AvatarFragment<TutorAuthWeChatContract.Presenter>
        implements TutorAuthWeChatContract.View {

    TextView mTitleTv;

    LinearLayout mQrCode;

    TextView mRightTv;

    DialogUtil dialogUtil;
    /**
     * Starts empty, so upload is refused until an image is picked; only takeSuccess sets it.
     */
    private String mImagePath = "";

    /**
     * Stores the bean under the same key the activity uses, so initView can read it back from the
     * arguments.
     */
    public static TutorAuthWeChatFragment newInstance(AuthStatusBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_AUTH_BEAN", bean);
        TutorAuthWeChatFragment fragment = new TutorAuthWeChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_auth_wechat;
    }

    @Override
    protected void initView(View rootView) {
        mTitleTv.setText(R.string.auth_wechat_top_title);
        // Must be set before any image pick, because the btn_qrcode handler calls it.
        customHelper = CustomHelper.of(rootView);

        dialogUtil = new DialogUtil(getActivity());

        AuthStatusBean mBean = (AuthStatusBean) getArguments().getSerializable("KEY_AUTH_BEAN");
        // Only status -2 brings up a dialog, which shows the bean's message; every other status
        // shows nothing.
        switch (mBean.getStatus()) {
            case -2:
                dialogUtil.showAuthFail(R.mipmap.icon_dialog_fail, "认证失败", mBean.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            default:
                break;
        }

        // The text is cleared and a help icon is shown instead; setBounds is needed because
        // setCompoundDrawables draws the drawable with the bounds it already has.
        mRightTv.setText("");
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_ask);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mRightTv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void showLoading(int id) {
        getProgressDialog(id).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void uploadSuccess() {
        ToastUtils.showShort("认证提交成功");
        finishActivity();
    }

    @Override
    public void uploadFail(String message) {
        // A null or empty message falls back to a generic failure toast.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort("认证提交失败");
        } else {
            ToastUtils.showShort(message);
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                WebViewActivity.start(getContext(), TutorUrlManager.WECHAT_GUID_URL, "微信认证流程");
                break;
            case R.id.btn_qrcode:
                ChooseImageDialog.show(getContext(), new ChooseImageDialog.OnClickOkListener() {
                    @Override
                    public void onPressOK(DialogInterface dialog, int which) {
                        // The first dialog item maps to 0 and any other item maps to 1; for
                        // example, which = 2 gives 1.
                        int from = (which == 0) ? 0 : 1;
                        customHelper.onClick(getTakePhoto(), from, false, 1);
                    }
                });
                break;
            case R.id.btn_upload:
                // Without a picked image nothing is sent, and return leaves the method at once.
                if (TextUtils.isEmpty(mImagePath)) {
                    ToastUtils.showShort("请先选择要上传的二维码!");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The key is the upload's form field name and the value is the local compressed
                // path, which the presenter hands to the multi-file upload.
                map.put("qr_code_image", mImagePath);
                mPresenter.uploadImage(map);
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed path, not the original, is both previewed here and uploaded later.
        mImagePath = result.getImage().getCompressPath();
        // The preview is posted to the main thread because it changes views.
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = getImageView();
                // Earlier content is removed so that only the latest pick is shown.
                mQrCode.removeAllViews();
                mQrCode.addView(imageView);
                Glide.with(getContext()).load(mImagePath).into(imageView);
            }
        });

    }

    /**
     * Builds a fresh image view for each preview; it fills the container and is stretched with
     * FIT_XY.
     */
    private ImageView getImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(mLayoutParams);
        imageView.setLayoutParams(mLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);// 设置完这个属性，图片就充满外面的LinearLayout
        return imageView;
    }

    /**
     * Created in initView from the root view, and used to start the photo pick.
     */
    private CustomHelper customHelper;


}
