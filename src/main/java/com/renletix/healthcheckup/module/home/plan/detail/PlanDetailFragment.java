/*
 * Shows one plan and lets the user share or stop it. initView reads the id argument and asks the
 * presenter to load the plan. setDataCallBack fills the widgets and stores the plan for sharing.
 * onViewClick routes the back, share and stop taps. Stopping goes through a confirm dialog that
 * calls delPlan, and delSuccess then closes the screen. The view fields are assigned from outside
 * this class, by the generated binding, before initView runs.
 */
package com.renletix.healthcheckup.module.home.plan.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.PlanDetailFatLossBean;
import com.renletix.healthcheckup.bean.PlanDetailModel;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.plan.dialog.PlanDialog;
import com.renletix.healthcheckup.module.home.plan.share.PlanShareActivity;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.UnitUtil;

/**
 * The widget fields are left package-visible so the generated binding class in this package can
 * assign them and later null them.
 */
public class PlanDetailFragment extends ClmFragment<PlanDetailContract.Presenter> implements PlanDetailContract.View {
    TextView mTitle;
    TextView mRightTv;
    ImageView avatar_iv;
    ProgressBar progressBar;
    TextView status_tv;
    TextView target_unit_tv;
    TextView weight_value_tv;
    TextView unit_tv;
    TextView had_unit_tv;


    TextView surplus_tv;
    TextView start_tv;

    TextView end_tv;
    TextView had_reduce_tv;
    TextView target_tv;
    Button mStopBtn;
    /**
     * Created on the first stop tap and shown again on later taps.
     */
    private PlanDialog mDialog;
    /**
     * Stays null until a plan with fat-loss data arrives, so share taps before that do nothing.
     */
    PlanDetailFatLossBean mFatLossBean;
    String id;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_plan_detail;
    }

    public static PlanDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        PlanDetailFragment fragment = new PlanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mTitle.setText(R.string.plan_top_title);
        id = getArguments().getString("id");
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic
        // minimum size is set first.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_plan_share);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mRightTv.setCompoundDrawables(null, null, drawable, null);
        // The icon replaces the text, so the right title view shows only the share image.
        mRightTv.setText("");
        // mPresenter must already be set here. The activity creates the presenter right after
        // adding the fragment, before this view is built.
        mPresenter.loadPlanDetail(id);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                if (mFatLossBean != null) {
                    PlanShareActivity.start(getContext(), mFatLossBean);
                }
                break;
            case R.id.stop_btn:
                if (mDialog == null) {
                    mDialog = new PlanDialog(getActivity());
                    WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
                    // Makes the dialog 80% of the display width; for example, a 1080 px wide
                    // display gives (int)(1080 × 0.8) = 864 px.
                    params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                    mDialog.getWindow().setAttributes(params);
                    mDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming in the dialog sends the delete request for the same id
                            // that was loaded; the dialog's closing is left to PlanDialog.
                            mPresenter.delPlan(id);
                        }
                    });
                }
                mDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void setDataCallBack(PlanDetailModel data) {
        // A null model, or one without a fat-loss plan, leaves the widgets at their layout
        // defaults; only the unit labels below are still set.
        if (data != null) {

            if (data.getFatLossPlan() != null) {
                PlanDetailFatLossBean fatLossBean = data.getFatLossPlan();
                mFatLossBean = fatLossBean;
                progressBar.setProgress(fatLossBean.getRate());
                // Weight values go through UnitUtil.getValue, so they display in the same unit
                // that getUnit later writes next to them.
                weight_value_tv.setText((UnitUtil.getValue(fatLossBean.getTargetWeight()) + ""));
                surplus_tv.setText(fatLossBean.getSurplusUseDay() + "");

                start_tv.setText(fatLossBean.getStartTime());

                end_tv.setText(fatLossBean.getEndTime());
                target_tv.setText(UnitUtil.getValue(fatLossBean.getGapTargetWeight()) + "");
                had_reduce_tv.setText(UnitUtil.getValue(fatLossBean.getReduceWeight()) + "");

                // The avatar path defaults to an empty string, so setHeadView never receives null
                // even when the user has no avatar.
                String userAvatar = "";
                if (HTApp.mUserInfo != null && !TextUtils.isEmpty(HTApp.mUserInfo.getAvatar())) {
                    userAvatar = HTApp.mUserInfo.getAvatar();
                }
                // With no user info or no sex, the default image is used and gets a null sex;
                // otherwise the head image is loaded with the avatar path and sex.
                if (HTApp.mUserInfo == null || HTApp.mUserInfo.getSex() == null) {
                    BitmapUtil.setDefaultImageView(getContext(), HTApp.mUserInfo != null ? HTApp.mUserInfo.getSex() : null, LoginUtil.getIsTutor(), avatar_iv);
                } else {
                    BitmapUtil.setHeadView(getContext(), userAvatar, HTApp.mUserInfo.getSex(), LoginUtil.getIsTutor(), avatar_iv);
                }

                // Status 0 means in progress, -1 not completed and 1 completed. Any other value
                // leaves the status text unchanged.
                switch (fatLossBean.getStatus()) {
                    case 0:
                        status_tv.setText("进行中");
                        // The stop button is made visible only for a plan still in progress; no
                        // other branch here touches it.
                        mStopBtn.setVisibility(View.VISIBLE);
                        break;
                    case -1:
                        status_tv.setText("未完成");
                        break;
                    case 1:
                        status_tv.setText("已完成");
                        break;
                    default:
                        break;
                }

            }
        }
        // Runs whether or not data arrived, so all three unit labels always match UnitUtil's
        // current unit.
        unit_tv.setText(UnitUtil.getUnit());
        had_unit_tv.setText(UnitUtil.getUnit());
        target_unit_tv.setText(UnitUtil.getUnit());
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
    public void delSuccess() {
        // The toast reads "Plan stopped!" and is shown after the screen has been asked to finish.
        finishActivity();
        ToastUtil.showToast("计划终止！");
    }
}
