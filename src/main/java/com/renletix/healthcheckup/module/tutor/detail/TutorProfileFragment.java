/*
 * Shows a tutor's profile: the introduction, optional work experience, and, depending on whether
 * the user follows the tutor, either a WeChat QR code with a save button or a tip with a button
 * that opens a dialog. Nothing is filled in until the host calls setTutorDetailBean, which stores
 * the bean that every click handler reads and must run after the views are bound. Saving downloads
 * the QR image with OkHttp on a new thread, writes it as a JPEG to a temp folder on external
 * storage, inserts it into the media store and broadcasts a scan request. initView builds the
 * dialog once.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorDetailBean;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TutorProfileFragment extends ClmFragment<TutorProfileContract.Presenter> implements TutorProfileContract.View {

    /**
     * Null until setTutorDetailBean runs; each click handler checks for null before using it.
     */
    TutorDetailBean mTutorDetailBean;
    /**
     * Built once in initView and reused afterward; showUnFollowSuccessDialog depends on initView
     * having run first.
     */
    CommonDialog mCommonDialog;

    @BindView(R.id.career_layout)
    LinearLayout career_layout;

    @BindView(R.id.career_tv)
    TextView career_tv;

    @BindView(R.id.qrcode_iv)
    ImageView mQrCodeIv;

    @BindView(R.id.tutor_detail_tv)
    TextView mDetailTv;

    @BindView(R.id.profile_tip_tv)
    TextView mProfileTipTv;

    @BindView(R.id.btn_save_qrcode)
    TextView mSaveQrCodeBtn;


    /**
     * The arguments bundle is empty, because the data arrives later through setTutorDetailBean.
     */
    public static TutorProfileFragment newInstance() {
        Bundle args = new Bundle();
        TutorProfileFragment fragment = new TutorProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int msgId) {
        getProgressDialog(msgId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View view) {

        // The field outlives the view, so the null check stops a recreated view from building a
        // second dialog.
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog(getActivity());
            mCommonDialog.showOneButton();
            mCommonDialog.setFillBtnText(R.string.ok);

            // The dialog window is made 80% of the display width; for example, a 1080 px display
            // gives (int)(1080 * 0.8) = 864 px.
            WindowManager.LayoutParams lp = mCommonDialog.getWindow().getAttributes();
            WindowManager windowManager = getActivity().getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            lp.width = (int) (display.getWidth() * 0.8f);

            mCommonDialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Butter Knife binds this method to both buttons, but showFocusView later replaces the save
     * button's listener, so after setTutorDetailBean that button's clicks go to the listener set
     * there.
     */
    @OnClick({R.id.btn_save_qrcode, R.id.btn_tutor_service_info})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_qrcode:
                // If the bean is missing or its QR URL is empty, a toast is shown and the method
                // returns; otherwise this case ends with no further action.
                if(mTutorDetailBean == null || TextUtils.isEmpty(mTutorDetailBean.getQrCord())){
                    ToastUtils.showShort("该导师微信未认证");
                    return;
                }

                break;
            case R.id.btn_tutor_service_info:
                // Nothing happens until setTutorDetailBean has run, because mTutorDetailBean is
                // dereferenced here.
                if (mTutorDetailBean == null) {
                    return;
                }
                // Hands the WeChat verification flag, the QR code URL and the follow state on to
                // the service info screen.
                TutorServiceInfoActivity.start(getContext(), mTutorDetailBean.isWechatAuthenticationStatus(),
                        mTutorDetailBean.getQrCord(), mTutorDetailBean.isFocus());
                break;
        }
    }

    /**
     * Must run after view binding, because it writes straight into the bound views; a null
     * argument throws on the first getter.
     */
    public void setTutorDetailBean(TutorDetailBean tutorDetailBean) {
        this.mTutorDetailBean = tutorDetailBean;

        mDetailTv.setText(mTutorDetailBean.getIntroduction());
        // A null or empty work experience hides the whole career section instead of showing an
        // empty one.
        if (!TextUtils.isEmpty(mTutorDetailBean.getWorkExperience())) {
            career_layout.setVisibility(View.VISIBLE);
            career_tv.setText(mTutorDetailBean.getWorkExperience());
        } else {
            career_layout.setVisibility(View.GONE);
        }

        // Runs again on every call, so a changed follow state swaps the QR section and the save
        // button's listener.
        showFocusView(mTutorDetailBean.isFocus());
    }

    /**
     * 保存二维码
     */
    public void saveImgToGallery(final Context context, final String imgUrl) {
        // The download and save run off the main thread. The success toast is shown by
        // onSaveBitmap once the save completes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getPic blocks on the network, which is why it runs on this thread; a null
                // bitmap, from a failed request or undecodable bytes, ends the thread with no save
                // and no message.
                Bitmap bit = getPic(imgUrl);
                if (bit != null) {
                    onSaveBitmap(bit, context);
                }
            }
        }).start();
    }

    /**
     * 获取Bitmap
     */
    public Bitmap getPic(String picUrl) {
        // A new client is created on each call, and execute blocks the calling thread until the
        // response arrives.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(picUrl).build();
        try {
            Response response = client.newCall(request).execute();
            try {
                InputStream inputStream = response.body().byteStream();
                // decodeStream returns null when the bytes are not an image, and the finally block
                // still closes the body.
                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                return bmp;
            } finally {
                response.body().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存图片到手机
     */
    private void onSaveBitmap(Bitmap bitmap, Context context) {
        //保存图片到sd卡，
        String fileName = System.currentTimeMillis() + ".jpg";
        // The file name is the current time in milliseconds plus .jpg, in a temp folder at the
        // root of external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + fileName);
        if (!file.getParentFile().exists()) {
            // 如果目标文件所在的目录不存在，则创建父目录
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the top JPEG setting; the stream is flushed and closed before the
            // result is checked.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // A failed compress, or an open or write error below, returns before the media store
            // and broadcast steps, so no success toast is shown.
            if (!written) {
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        ///把文件插入到系统图库
        try {
            // This runs only after the file was written. insertImage adds a copy to the media
            // store, titled fileName.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //保存图片后发送广播通知更新数据库
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        // ToastUtils shows it on the main thread.
        ToastUtils.showShort("保存成功!");
    }

    /**
     * Switches the same views between two states. When following, the QR image shows and the
     * button saves it; otherwise the image is hidden and the button opens a dialog.
     * setOnClickListener replaces whatever listener the button had, including the one from view
     * binding.
     */
    public void showFocusView(boolean isFocus) {
        if (isFocus) {
            mQrCodeIv.setVisibility(View.VISIBLE);
            mProfileTipTv.setText(R.string.tutor_detail_add_wechat_tip);
            mSaveQrCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current bean at click time; if the QR URL is empty, a toast is
                    // shown instead of starting a download.
                    if (mTutorDetailBean != null && !TextUtils.isEmpty(mTutorDetailBean.getQrCord())) {
                        saveImgToGallery(getContext(), mTutorDetailBean.getQrCord());
                    } else {
                        ToastUtils.showShort("你的导师未上传微信二维码");
                    }
                }
            });
            mSaveQrCodeBtn.setText("保存微信二维码");
        } else {
            mQrCodeIv.setVisibility(View.GONE);
            mProfileTipTv.setText(R.string.tutor_detail_no_focus_tip);
            mSaveQrCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnFollowSuccessDialog();
                }
            });
            mSaveQrCodeBtn.setText(R.string.tutor_detail_get_qrcode_btn);
        }
    }

    /**
     * Relies on mCommonDialog from initView, where its single button was already given the ok
     * text.
     */
    private void showUnFollowSuccessDialog() {
        mCommonDialog.setTitle(getString(R.string.dialog_title));
        mCommonDialog.setContent(getString(R.string.tutor_detail_dialog_no_follow_content));
        mCommonDialog.show();
    }

    @Override
    protected int attachLayoutId() {
        // The layout must contain every id bound by the view binding, or binding fails.
        return R.layout.fragment_tutor_profile;
    }
}
