/*
 * Lets the user write feedback, attach picked images and send both. Images come back through
 * takeSuccess, which rebuilds mList as picked images followed by an "add" entry while there is
 * room; onViewClick then collects the image paths and the text and hands them to the presenter's
 * upLoad. The presenter reports back through showLoading, hideLoading, uploadSuccess and
 * uploadFailed, and success closes the activity.
 */
package com.renletix.healthcheckup.module.me.feedback;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MedicalReportImageBean;
import com.renletix.healthcheckup.mvp.AvatarFragment;
import com.renletix.healthcheckup.util.CustomHelper;
import com.renletix.healthcheckup.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 描述        反馈页面
 *
 */
public class FeedBackFragment extends AvatarFragment<FeedBackContract.Presenter> implements
        FeedBackContract.View {


    /**
     * These view fields are filled by FeedBackFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    EditText content_tv;
    TextView mTitleTV;
    RecyclerView mRecyclerView;
    private CustomHelper customHelper;

    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showLoading(int r) {
        getProgressDialog(r).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    /**
     * Shows a thank-you toast, then closes the hosting activity, so the screen ends only after a
     * successful send.
     */
    @Override
    public void uploadSuccess() {
        ToastUtils.showShort("谢谢你的反馈!");
        finishActivity();
    }

    @Override
    public void uploadFailed() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    protected void initView(View view) {
        customHelper = CustomHelper.of(view);
        mTitleTV.setText(R.string.feedback_top_title);



    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_save:
                // Empty text stops the send with a toast and never reaches the presenter; attached
                // images alone are not enough.
                String content = content_tv.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("您还没有填写反馈意思哟！");
                    return;
                }
                List<String> files = new ArrayList<>();
                // Paths are collected only when the list holds more than one entry; entries with
                // an empty path, such as the add entry, which is never given a path here, are
                // skipped. Example: one picked image gives [image, add], size 2, so one path is
                // sent.
                if (mList != null && mList.size() > 1) {
                    for (MedicalReportImageBean imageBean : mList) {
                        if (!TextUtils.isEmpty(imageBean.getImagePath())) {
                            files.add(imageBean.getImagePath());
                        }
                    }
                }
                mPresenter.upLoad(files, content);
                break;
            default:
                break;
        }
    }

    MedicalReportImageBean addBean;

    /**
     * Created once and reused, so remove in takeSuccess can find the same object by reference each
     * time.
     */
    private MedicalReportImageBean getAddBean() {
        if (addBean == null) {
            addBean = new MedicalReportImageBean();
            addBean.setAdd(true);
            addBean.setImageResId(R.mipmap.icon_add);
        }
        return addBean;
    }


    /**
     * Holds the picked images in order, with the add entry last while fewer than three entries are
     * present.
     */
    private List<MedicalReportImageBean> mList = new ArrayList<>();
    BaseQuickAdapter mAdapter;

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
        // The list is rebuilt only when the result carries at least one image; a cancel or empty
        // result leaves it unchanged.
        if (mList != null && result != null && result.getImages() != null &&
                !result.getImages().isEmpty()) {
            // Taking the add entry out first keeps new images ahead of it and stops it from
            // counting toward the limit.
            mList.remove(getAddBean());
            for (TImage image : result.getImages()) {
                MedicalReportImageBean mMedicalReportImageBean = new MedicalReportImageBean();
                mMedicalReportImageBean.setAdd(false);
                mMedicalReportImageBean.setImagePath(image.getCompressPath());
                mList.add(mMedicalReportImageBean);
            }
            // Example: two picked images give size 2, so the add entry returns; picking one more
            // gives size 3 and it is left out.
            if (mList.size() < 3) {
                mList.add(getAddBean());
            }
            // The adapter refresh is posted to the main thread, and skipped when no adapter has
            // been set.
            ThreadUtil.executeMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
