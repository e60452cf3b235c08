/*
 * Binds the summary card at the top of the home list from the latest index record: body-fat ratio,
 * weight with its unit, BMI, measurement date and weight status, plus a live step count. setViews
 * fills the texts and stores the record id in the shared HTApp.recordId. It also registers a
 * StepListener on HomeFragmentNew, so later step updates are written straight into step_value_tv.
 * Three click targets each pass through canGoDetail, which lets only users with a complete profile
 * through and otherwise shows a prompt dialog.
 */
package com.renletix.healthcheckup.module.home.itemViews;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.HomeFragmentNew;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeHeadItemBean;
import com.renletix.healthcheckup.module.home.listener.StepListener;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.home.sport.SportStepActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.report.HistoryRecordActivity;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

public class HomeItemHeadViewHolder extends BaseViewHolder {

    private TextView height_value_tv,weight_value_tv,step_value_tv,bmi_value_tv,date_value_tv,full_report_btn,
                        statues_tv;

    /**
     * Built on the first blocked click and reused afterwards, so each holder creates the dialog at
     * most once.
     */
    private CommonDialog mDialog;

    public HomeItemHeadViewHolder(View itemView) {
        super(itemView);
        weight_value_tv = (TextView) itemView.findViewById(R.id.weight_value_tv);
        height_value_tv = (TextView) itemView.findViewById(R.id.height_value_tv);
        step_value_tv = (TextView) itemView.findViewById(R.id.step_value_tv);
        statues_tv = (TextView) itemView.findViewById(R.id.statues_tv);
        bmi_value_tv = (TextView) itemView.findViewById(R.id.bmi_value_tv);
        date_value_tv = (TextView) itemView.findViewById(R.id.date_value_tv);
        full_report_btn = (TextView) itemView.findViewById(R.id.full_report_btn);
    }

    /**
     * A null bean leaves every view and listener as it was; when bean is non-null, hfn must be
     * non-null so the step listener can be registered.
     */
    public void setViews(HomeHeadItemBean bean, final HomeFragmentNew hfn){
        if (null != bean){
            // A record counts only when its weight is above zero; otherwise every value shows "--"
            // and the status label is hidden.
            if (null != bean.getIndexRecordBean() && bean.getIndexRecordBean().getWeight() > 0) {
                // height_value_tv holds the body-fat ratio with a 12dp percent suffix. Weight is
                // converted with UnitUtil.getValue and suffixed with UnitUtil.getUnit() at 15dp.
                height_value_tv.setText(getTextSpannable(FormatUtil.formatNum(Double.valueOf(bean.getIndexRecordBean().getBodyFatRatio()).doubleValue())
                        + "","％",12));//体脂率
            weight_value_tv.setText(getTextSpannable(FormatUtil.formatNum(UnitUtil.getValue(bean.getIndexRecordBean().getWeight()))
                + "",UnitUtil.getUnit(),15));//体重
            bmi_value_tv.setText(FormatUtil.formatNum(bean.getIndexRecordBean().getProgressBarValue()));//BMI

            // createTime is treated as present only when it is positive, and is then formatted as
            // yyyy-MM-dd; otherwise the date shows "--".
            if (bean.getIndexRecordBean().getCreateTime() > 0) {
                date_value_tv.setText(DateUtils.getDateToString(bean.getIndexRecordBean().getCreateTime(), "yyyy-MM-dd"));
            }else{
                date_value_tv.setText("--");
            }
            statues_tv.setVisibility(View.VISIBLE);
            statues_tv.setText(bean.getIndexRecordBean().getWeightStatus());

            // HTApp.recordId is the value the full-report click passes on; an id of zero or less
            // becomes an empty string.
            HTApp.recordId = bean.getIndexRecordBean().getId() > 0 ? "" + bean.getIndexRecordBean().getId() : "";
            }else{
                statues_tv.setVisibility(View.GONE);
                height_value_tv.setText("--");
                weight_value_tv.setText("--");
                bmi_value_tv.setText("--");
                date_value_tv.setText("--");
            }

            // The step count is not read from the bean; it arrives through this listener and is
            // shown with the 步 suffix at 15dp.
            hfn.setStepListener(new StepListener() {
                @Override
                public void setStep(long step) {
                    step_value_tv.setText(getTextSpannable(step + "", "步", 15));
                }

            });

            /**
             * 查看完整报告
             */
            full_report_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canGoDetail()){
                        // The full report also requires HomeFragmentNew.todayIsAbove; otherwise a
                        // toast asks the user to step on the scale first.
                        if (HomeFragmentNew.todayIsAbove){
                            WeightOnOneKeyActivity.start(itemView.getContext(),HTApp.recordId,true);
                        }else{
                            ToastUtils.showShort("今日未上秤,请先上秤!");
                        }
                    }
                }
            });

            weight_value_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canGoDetail()){
                        HistoryRecordActivity.start(itemView.getContext());
                    }
                }
            });

            step_value_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canGoDetail()){
                        SportStepActivity.start(itemView.getContext());
                    }
                }
            });
        }
    }

    /**
     * Joins content, two spaces and add, then sizes the text from the end of content to the end at
     * size dp (the true flag selects dip units). Example: content "65.2" and add "kg" give "65.2
     * kg", with the span over indices 4 to 8. The spaces and unit are drawn at the given size,
     * while the number keeps the TextView's own size.
     */
    private Spannable getTextSpannable(String content,String add,int size){
        String end_mass = content + "  " +add;
        Spannable msp = new SpannableString(end_mass);
        msp.setSpan(new AbsoluteSizeSpan(size, true),content.length() , end_mass.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return msp;
    }


    /**
     * Returns true when HTApp.mUserInfo exists and reports complete information. Otherwise it
     * shows the dialog and returns false, so callers skip navigation.
     */
    private boolean canGoDetail(){
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.isPerfectInformation()){
            return true;
        }else{
            if (mDialog == null){
                mDialog = new CommonDialog(itemView.getContext());
                WindowManager.LayoutParams params =
                        mDialog.getWindow().getAttributes();
                // The dialog window is 80% of the screen width; for example, a 1080 px screen
                // gives 864 px.
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
                mDialog.getWindow().setAttributes(params);
                mDialog.setContent(itemView.getContext().getString(R.string.home_no_fill_profile));
                mDialog.setFillClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's fill button sends the user to ProfileActivity to complete
                        // the profile.
                        ProfileActivity.start(itemView.getContext());
                    }
                });
            }
            mDialog.show();
            return false;
        }
    }
}
