/*
 * Binds each BodyIndicatorBean to an item_share_compare row. Each row shows the indicator name
 * rendered from HTML and a value that UnitUtil converts only for weight indicators. A status label
 * sits on a rounded background tinted with the item's color. The binding follows the report rows,
 * with a different bean and layout and a tighter 4 dp corner radius.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BodyIndicatorBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.report.util.ReportUtil;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.List;

public class ShareCompareAdapter extends BaseQuickAdapter<BodyIndicatorBean, BaseViewHolder> {

    public ShareCompareAdapter(List<BodyIndicatorBean> data) {
        super(R.layout.item_share_compare, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyIndicatorBean item) {
        helper.setText(R.id.name_tv, Html.fromHtml(ReportUtil.formatIndicatorName(item.getIndicator())));
        if(ReportUtil.isWeight(item.getIndicator())){
            // Concatenating with "" turns the formatted value into a String; the text shown is the
            // same as the formatNum result.
            helper.setText(R.id.value_tv, ""+FormatUtil.formatNum(UnitUtil.getValue(item.getValue())));
        }else{
            helper.setText(R.id.value_tv, ""+ FormatUtil.formatNum(item.getValue()));
        }
        helper.setText(R.id.status_tv, item.getStatus());
        TextView statusTv=helper.getView(R.id.status_tv);
        // The background is rebuilt on every bind, so recycled rows take the current item's color.
        statusTv.setBackground(getBackGround(item.getColor()));
    }

    /**
     * Creates a new GradientDrawable per call with a 4 dp radius converted to pixels. The fill and
     * the zero-width stroke both use the parsed color, so only the fill is visible.
     */
    private GradientDrawable getBackGround(String color){
        int radius = DensityUtil.dip2px(HTApp.getContext(),4);
        int sColor = Color.parseColor(color);
        int cColor = Color.parseColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(cColor);
        bg.setCornerRadius(radius);
        bg.setStroke(0, sColor);
        return bg;
    }
}
