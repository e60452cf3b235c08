/*
 * Lets the user pick an ID card photo and a certificate photo, preview each one in its own layout,
 * and submit both through the presenter. Each pick button opens ChooseImageDialog, records in isID
 * which slot is being filled, and starts the photo helper. takeSuccess then stores the compressed
 * path in the matching field and shows a preview. An upload is sent only when both paths are set,
 * and a successful upload closes the activity. If the passed record has status -2, a failure
 * dialog with the server message appears on open.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AuthStatusBean;
import com.renletix.healthcheckup.mvp.AvatarFragment;
import com.renletix.healthcheckup.tutor.me.auth.util.DialogUtil;
import com.renletix.healthcheckup.util.CustomHelper;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.view.ChooseImageDialog;

import java.util.HashMap;
import java.util.Map;

import org.devio.takephoto.model.TResult;

public class TutorAuthCertFragment extends AvatarFragment<TutorAuthCertContract.Presenter> implements TutorAuthCertContract.View {
    /**
     * These view fields are filled by TutorAuthCertFragment_ViewBinding and set back to null by
     * its unbind().
     */
    TextView mTitleTv;
    LinearLayout mIdLayout;
    LinearLayout mCertLayout;

    DialogUtil dialogUtil;
    /**
     * Set just before each picker starts and read in takeSuccess, so a result always goes to
     * whichever slot was chosen most recently.
     */
    private boolean isID = false;
    private CustomHelper customHelper;
    /**
     * An empty string means no image has been chosen for that slot yet. Both paths must be
     * non-empty before an upload is sent.
     */
    private String mTutorPath="";
    private String mCertPath="";

    public static TutorAuthCertFragment newInstance(AuthStatusBean authStatusBean) {
        Bundle args = new Bundle();
        args.putSerializable(TutorAuthFragment.KEY_AUTH_BEAN, authStatusBean);
        TutorAuthCertFragment fragment = new TutorAuthCertFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_auth_tutor;
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.auth_tutor_top_title);
        customHelper = CustomHelper.of(view);
        dialogUtil = new DialogUtil(getActivity());
        // The arguments always hold this key because newInstance sets it. The bean is dereferenced
        // directly, so it must not be null.
        AuthStatusBean authStatusBean = (AuthStatusBean) getArguments().getSerializable(TutorAuthFragment.KEY_AUTH_BEAN);
        if (authStatusBean.getStatus() == -2) { // 显示未通过
            dialogUtil.showAuthFail(R.mipmap.icon_dialog_fail, "认证失败", authStatusBean.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public void showLoading(int messageResId) {
        getProgressDialog(messageResId).show();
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
    public void uploadFail(String error) {
        if (TextUtils.isEmpty(error)) {
            ToastUtils.showShort("认证提交失败");
        } else {
            ToastUtils.showShort(error);
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_upload:
                // Example: with an ID photo picked and no certificate, mCertPath is still "", so
                // only the toast is shown and no request goes out.
                if (!TextUtils.isEmpty(mTutorPath) && !TextUtils.isEmpty(mCertPath)) {
                    Map<String, String> params = new HashMap<>();
                    // These keys are the form field names that the presenter passes to the
                    // multi-file upload, each mapped to a local file path.
                    params.put("id_card_image", mTutorPath);
                    params.put("certificate_image", mCertPath);
                    mPresenter.uploadIdImage(params);
                } else {
                    ToastUtils.showShort("请先选择要上传的证件!");
                }
                break;
            case R.id.btn_id:
                ChooseImageDialog.show(getContext(), new ChooseImageDialog.OnClickOkListener() {

                    @Override

                    public void onPressOK(DialogInterface dialog, int position) {

                        // Dialog position 0 maps to type 0 and any other position maps to type 1.
                        // CustomHelper.onClick decides what each type means.
                        int type = 0;

                        if (position == 0) {

                            type = 0;

                        } else {

                            type = 1;

                        }

                        // Marking the ID slot before the picker starts is what lets takeSuccess
                        // route the result here.
                        isID = true;
                        customHelper.onClick(getTakePhoto(), type, false, 1);

                    }

                });

                break;
            case R.id.btn_cert:
                ChooseImageDialog.show(getContext(), new ChooseImageDialog.OnClickOkListener() {

                    @Override

                    public void onPressOK(DialogInterface dialog, int position) {

                        int type = 0;

                        if (position == 0) {

                            type = 0;

                        } else {

                            type = 1;

                        }

                        // Clearing the flag sends the next picked image to the certificate slot
                        // instead.
                        isID = false;
                        customHelper.onClick(getTakePhoto(), type, false, 1);

                    }

                });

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
        // 添加图片
        if (isID) {
            // The compressed path, not the original image, is stored, and it is this path that
            // gets uploaded.
            mTutorPath = result.getImage().getCompressPath();
            // The preview changes views, so it runs on the main thread. removeAllViews() first
            // makes a repeat pick replace the old preview instead of stacking a second one.
            ThreadUtil.executeMainThread(new Runnable() {
                @Override
                public void run() {
                    ImageView imageView=getImageView();
                    mIdLayout.removeAllViews();
                    mIdLayout.addView(imageView);
                    Glide.with(getContext()).load(mTutorPath).into(imageView);
                }
            });
        } else {
            // Same steps as the ID branch, but for the certificate slot and its layout.
            mCertPath= result.getImage().getCompressPath();
            ThreadUtil.executeMainThread(new Runnable() {
                @Override
                public void run() {
                    ImageView imageView=getImageView();
                    mCertLayout.removeAllViews();
                    mCertLayout.addView(imageView);
                    Glide.with(getContext()).load(mCertPath).into(imageView);
                }
            });
        }
    }

    /**
     * Builds a fresh preview that fills its slot. FIT_XY stretches the image to the slot's bounds
     * without keeping its aspect ratio.
     */
    private ImageView getImageView(){
        ImageView imageView=new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
