/*
 * Shows the fat-reduction menu and gates its detail page on whether the profile and health record
 * are complete. The presenter loads a RecordModel, and the perfect value from its info is cached
 * in the perfect field. A tap on the gzxz button opens the web page only when the global user info
 * is complete and perfect equals 2; otherwise a CommonDialog sends the user to fill in the record
 * or the profile. onResume requests the record again until perfect reaches 2.
 */
package com.renletix.healthcheckup.module.home.reduction;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.RecordModel;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.home.reduction.webview.ReductionWebViewActivity;
import com.renletix.healthcheckup.module.me.record.RecordActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * desc   : 降压降脂
 */
public class FatReductionFragment extends ClmFragment<FatReductionContract.Presenter> implements FatReductionContract.View {
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    private CommonDialog mDialog;
    /**
     * Holds the last value received in setUserInfo; it starts at 0, so the detail page stays
     * closed until a load reports 2.
     */
    private int perfect = 0;

    public static FatReductionFragment newInstance() {
        Bundle args = new Bundle();
        FatReductionFragment fragment = new FatReductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_fat_reduction;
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
    public void setUserInfo(RecordModel recordModel) {
        // A null model or null info leaves the previous value in place.
        if (recordModel != null && recordModel.getInfo() != null) {
            perfect = recordModel.getInfo().getPerfect();
        }
    }

    @Override
    protected void initView(View root) {
        mTitleTv.setText(R.string.reduction_top_title);
    }

    @OnClick({R.id.iv_title_left, R.id.gzxz_btn, R.id.zfg_btn, R.id.yxy_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.gzxz_btn:
                canGoDetail(getString(R.string.reduction_title_gzxz));
                break;
            case R.id.zfg_btn:
                // The zfg and yxy buttons only show a short toast.
                ToastUtils.showShort("功能开发中...");
                break;
            case R.id.yxy_btn:
                ToastUtils.showShort("功能开发中...");
                break;
            case R.id.iv_title_left:
                finishActivity();
                break;
            default:
                break;
        }
    }

    private void canGoDetail(String tilte) {
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.isPerfectInformation() && perfect == 2) {
            ReductionWebViewActivity.start(getContext(), UrlManager.Hyperlipidemia_Index_URL, tilte);
        } else {
            // The dialog is created once and reused, with its width set to 80% of the default
            // display width. Its fill button opens RecordActivity when the profile is complete but
            // the record has not reached 2, and ProfileActivity otherwise.
            if (mDialog == null) {
                mDialog = new CommonDialog(getActivity());
                WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
                attributes.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                mDialog.getWindow().setAttributes(attributes);
                mDialog.setFillClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (HTApp.mUserInfo != null && HTApp.mUserInfo.isPerfectInformation()) {
                            RecordActivity.start(getContext());
                        } else {
                            ProfileActivity.start(getContext());
                        }
                    }
                });
            }
            mDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from RecordActivity or
        // ProfileActivity, but only while the profile is complete and perfect is not yet 2; once
        // it is 2, no further requests are made.
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.isPerfectInformation() && perfect != 2) {
            mPresenter.loadRecordsUserInfo();
        }
    }
}
