/*
 * Shows one student's fat-reduction plan. initView reads the arguments set by newInstance, asks
 * the presenter to load the plan and shows an empty panel in place of the detail container.
 * setDataCallBack then shows the container when a plan arrives, filling progress, weights, days,
 * dates, avatar and status, or keeps the empty panel when the model or its plan is null.
 * showLoading and hideLoading wrap the request with a progress dialog.
 */
package com.renletix.healthcheckup.tutor.student.reduce;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.StudentPlanBean;
import com.renletix.healthcheckup.bean.StudentPlanModel;
import com.renletix.healthcheckup.module.me.view.GlideCircleTransform;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.student.util.AlertUtil;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.ViewEmpty;

/**
 * 减脂详情
 */

public class TReduceFragment extends ClmFragment<TReduceContract.Presenter> implements TReduceContract.View {

    public static final String KEY_AVATAR = "KEY_AVATAR";
    public static final String KEY_SEX = "KEY_SEX";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.avatar_iv)
    ImageView avatar_iv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.weight_value_tv)
    TextView weight_value_tv;
    @BindView(R.id.surplus_tv)
    TextView surplus_tv;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.end_tv)
    TextView end_tv;
    @BindView(R.id.had_reduce_tv)
    TextView had_reduce_tv;
    @BindView(R.id.target_tv)
    TextView target_tv;
    @BindView(R.id.container_layout)
    LinearLayout mContainerLayout;
    @BindView(R.id.empty_layout)
    FrameLayout mEmptyLayout;
    @BindView(R.id.unit_tv)
    TextView unit_tv;
    @BindView(R.id.had_unit_tv)
    TextView had_unit_tv;
    @BindView(R.id.target_unit_tv)
    TextView target_unit_tv;

    private long mUserId;
    private String mAvatar;
    boolean master;
    boolean sex;

    /**
     * These argument keys must match the ones read in initView; "KEY_USER_ID" and "master" are
     * written as literals in both places.
     */
    public static TReduceFragment newInstance(long userId, String avatar,boolean master, boolean sex) {
        Bundle args = new Bundle();
        args.putLong("KEY_USER_ID",userId);
        args.putString(KEY_AVATAR,avatar);
        args.putBoolean("master",master);
        args.putBoolean(KEY_SEX,sex);
        TReduceFragment fragment = new TReduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_reduce;
    }

    @Override
    protected void initView(View view) {
        mTitle.setText(R.string.reduce_top_title);
        mUserId = getArguments().getLong("KEY_USER_ID");
        master = getArguments().getBoolean("master");
        mAvatar = getArguments().getString(KEY_AVATAR);
        sex = getArguments().getBoolean(KEY_SEX);
        // All three unit labels take the same text from UnitUtil.getUnit, matching the weights
        // converted with UnitUtil.getValue in setDataCallBack.
        unit_tv.setText(UnitUtil.getUnit());
        had_unit_tv.setText(UnitUtil.getUnit());
        target_unit_tv.setText(UnitUtil.getUnit());
        mPresenter.loadPlan(mUserId);

        // The empty panel stays until a plan is received; removeAllViews keeps a repeated initView
        // from stacking a second copy of its content.
        mContainerLayout.setVisibility(View.GONE);
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(ViewEmpty.getAlertEmpty(master, getContext(), R.string.alert_reduce_fat_tip, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtil.sendAlert(getActivity(),mUserId,3);
            }
        }));
        mEmptyLayout.setVisibility(View.VISIBLE);

    }

    /**
     * The binding class wires this only to the title's back button, which finishes the host
     * activity.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_title_left) {
            finishActivity();
        }
    }

    @Override
    public void setDataCallBack(StudentPlanModel obj) {
        // Details are shown only when both the model and its user plan are non-null; otherwise the
        // else branch keeps the empty panel.
        if (obj != null && obj.getUserPlan() != null) {
            mContainerLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);

            StudentPlanBean bean = obj.getUserPlan();
            progressBar.setProgress(bean.getRate());
            // The empty-string prefix turns each number into text, so it cannot reach a numeric
            // setText overload, which would treat it as a string resource id.
            weight_value_tv.setText(""+ UnitUtil.getValue(bean.getTargetWeight()));
            surplus_tv.setText(""+bean.getSurplusUseDay());
            start_tv.setText(bean.getStartTime());
            end_tv.setText(bean.getEndTime());
            target_tv.setText(""+UnitUtil.getValue(bean.getGapTargetWeight()));
            had_reduce_tv.setText(""+UnitUtil.getValue(bean.getReduceWeight()));

            // The avatar shown comes from the model's head image and replaces the argument value.
            // Glide draws it with a circular transform and a white colour. An empty value falls
            // back to the default image chosen by sex.
            mAvatar = obj.getHeadImage();
            if (!TextUtils.isEmpty(mAvatar)) {
                Glide.with(getContext()).load(mAvatar).apply(RequestOptions.bitmapTransform(new GlideCircleTransform
                        (getContext(),3.0F, getContext()
                        .getResources
                        ().getColor
                                (R
                                        .color
                                        .android_white)))).into(avatar_iv);
            } else {
                //如果头像未上传，使用默认头像
                BitmapUtil.setDefaultImageView(getContext(), sex, false, avatar_iv);
            }

            // Status -1, 0 and 1 show not finished, in progress and finished; any other value
            // leaves the previous status text unchanged.
            switch(bean.getStatus()){
                case -1:
                    status_tv.setText("未完成");
                    break;
                case 0:
                    status_tv.setText("进行中");
                    break;
                case 1:
                    status_tv.setText("已完成");
                    break;
            }


        } else {
            mContainerLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.clm_loading).show();

    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog returned by the no-argument getProgressDialog; the presenter calls
        // this after both success and failure.
        getProgressDialog().dismiss();

    }
}
