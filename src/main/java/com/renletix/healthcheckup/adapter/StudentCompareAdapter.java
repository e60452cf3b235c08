/*
 * Binds each StudentIndicatorCompare to a t_item_student_compare row that shows a before and a
 * current measurement side by side with the change between them. Weight indicators pass all three
 * numbers through UnitUtil before formatting. Other indicators format the two values but show the
 * interval as raw text. The change direction becomes an arrow, the arrow and interval share the
 * item color, and each status label gets its own rounded badge in that measurement's color.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.StudentIndicatorCompare;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.report.util.ReportUtil;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.List;

public class StudentCompareAdapter extends BaseQuickAdapter<StudentIndicatorCompare,BaseViewHolder>{
    public StudentCompareAdapter(List<StudentIndicatorCompare> data) {
        super(R.layout.t_item_student_compare,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentIndicatorCompare item) {
        // getBefore and getCurrent are both dereferenced in either branch, so each compare item
        // needs both measurements present.
        if(ReportUtil.isWeight(item.getIndicatorName())){
            helper.setText(R.id.before_value_tv, FormatUtil.formatNum(UnitUtil.getValue(item.getBefore().getValue())));
            helper.setText(R.id.current_value_tv, FormatUtil.formatNum(UnitUtil.getValue(item.getCurrent().getValue())));
            helper.setText(R.id.interval_tv, FormatUtil.formatNum(UnitUtil.getValue(item.getInterval())));
        }else{
            helper.setText(R.id.before_value_tv, FormatUtil.formatNum(item.getBefore().getValue()));
            helper.setText(R.id.current_value_tv, FormatUtil.formatNum(item.getCurrent().getValue()));
            // Unlike the weight branch, this interval skips FormatUtil and shows Java's default
            // number-to-string form.
            helper.setText(R.id.interval_tv, ""+item.getInterval());
        }
        helper.setText(R.id.name_tv, Html.fromHtml(ReportUtil.formatIndicatorName(item.getIndicatorName())));
        // 1: up arrow, -1: down arrow, 0: no arrow
        switch (item.getStatus()){
            // A status other than 1, -1 or 0 leaves the arrow text this recycled row showed
            // before.
            case 1:
                helper.setText(R.id.arrow_tv, "▲");
                break;
            case -1:
                helper.setText(R.id.arrow_tv, "▼");
                break;
            case 0:
                helper.setText(R.id.arrow_tv, "");
                break;
        }
        // The item color tints both the arrow and the interval text and must be parseable by
        // Color.parseColor.
        helper.setTextColor(R.id.arrow_tv,Color.parseColor(item.getColor()));
        helper.setTextColor(R.id.interval_tv,Color.parseColor(item.getColor()));
        helper.setText(R.id.current_status_tv, item.getCurrent().getStatus());
        helper.setText(R.id.before_status_tv,item.getBefore().getStatus());
        TextView currentStatusTv=helper.getView(R.id.current_status_tv);
        TextView beforeStatusTv=helper.getView(R.id.before_status_tv);
        // Each badge gets its own drawable, so the current and before labels can carry different
        // colors.
        currentStatusTv.setBackground(getBackGround(item.getCurrent().getColor()));
        beforeStatusTv.setBackground(getBackGround(item.getBefore().getColor()));
    }


    /**
     * Builds a 10 dp radius badge. A fresh GradientDrawable per call keeps the two status views
     * independent of each other.
     */
    private GradientDrawable getBackGround(String color){
        int radius = DensityUtil.dip2px(HTApp.getContext(),10);
        int sColor = Color.parseColor(color);
        int cColor = Color.parseColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(cColor);
        bg.setCornerRadius(radius);
        bg.setStroke(0, sColor);
        return bg;
    }
}
