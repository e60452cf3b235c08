/*
 * Binds each ReportIndexBean to an item_report row in a BaseQuickAdapter list. The value is
 * formatted, and goes through UnitUtil first when ReportUtil classes the indicator as weight. The
 * status text sits on a rounded background filled with the item's color. The indicator name is
 * rendered from the HTML string that ReportUtil builds.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ReportIndexBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.report.util.ReportUtil;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportIndexBean,BaseViewHolder> {
    public ReportAdapter(List<ReportIndexBean> datas) {
        super(R.layout.item_report,datas);
    }
    @Override
    protected void convert(BaseViewHolder helper, ReportIndexBean item) {
        // Only weight indicators are passed through UnitUtil.getValue before formatting; every
        // other indicator shows its raw value through FormatUtil.formatNum.
        if(ReportUtil.isWeight(item.getIndicator())){
            helper.setText(R.id.value_tv, FormatUtil.formatNum(UnitUtil.getValue(item.getValue())));
        }else{
            helper.setText(R.id.value_tv, FormatUtil.formatNum(item.getValue()));
        }
        helper.setText(R.id.status_tv, item.getStatus());
        helper.setText(R.id.indicator_tv,Html.fromHtml(ReportUtil.formatIndicatorName(item.getIndicator())));
        // The background is replaced on every bind, so a recycled row never keeps the previous
        // item's color.
        helper.getView(R.id.status_tv).setBackground(getBackGround(item.getColor()));
    }

    /**
     * Builds a new rounded drawable on each call, so no two status views share one mutable
     * background; the 10 dp radius is converted to pixels for the screen density. A color string
     * that Color.parseColor cannot read throws IllegalArgumentException and fails the bind.
     */
    private GradientDrawable getBackGround(String color){
        int radius = DensityUtil.dip2px(HTApp.getContext(),10);
        int sColor = Color.parseColor(color);
        int cColor = Color.parseColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(cColor);
        bg.setCornerRadius(radius);
        // A zero-width stroke draws no outline, so only the fill color shows.
        bg.setStroke(0, sColor);
        return bg;
    }


}
