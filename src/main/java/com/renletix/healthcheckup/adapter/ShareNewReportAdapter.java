/*
 * Binds each ReportIndexBean to an item_share_new_report row. The row shows the formatted value,
 * with weights converted through UnitUtil, and the status text on a rounded badge filled with the
 * item's color. The indicator name is rendered from ReportUtil's HTML. Each bind creates its own
 * badge drawable, and the adapter holds no state of its own.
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

public class ShareNewReportAdapter extends BaseQuickAdapter<ReportIndexBean,BaseViewHolder> {
    public ShareNewReportAdapter(List<ReportIndexBean> data) {
        super(R.layout.item_share_new_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportIndexBean item) {
        if(ReportUtil.isWeight(item.getIndicator())){
            helper.setText(R.id.value_tv, FormatUtil.formatNum(UnitUtil.getValue(item.getValue())));
        }else{
            helper.setText(R.id.value_tv,FormatUtil.formatNum(item.getValue()));
        }
        // The status view id in this layout is statues_tv, not status_tv as in the other report
        // rows; both the text and the background call must target it.
        helper.setText(R.id.statues_tv, item.getStatus());
        helper.setText(R.id.name_tv,Html.fromHtml(ReportUtil.formatIndicatorName(item.getIndicator())));
        helper.getView(R.id.statues_tv).setBackground(getBackGround(item.getColor()));
    }


    /**
     * The 11 dp corner radius is converted to pixels through DensityUtil with the application
     * context, so it does not depend on the row's context.
     */
    private GradientDrawable getBackGround(String color){
        int radius = DensityUtil.dip2px(HTApp.getContext(),11);
        int sColor = Color.parseColor(color);
        int cColor = Color.parseColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(cColor);
        bg.setCornerRadius(radius);
        bg.setStroke(0, sColor);
        return bg;
    }
}
