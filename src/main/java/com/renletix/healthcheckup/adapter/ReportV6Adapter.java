/*
 * Binds each ReportIndexBean to an item_weight_status row: the indicator name comes from
 * ReportUtil's HTML and gets a left icon chosen by indicator. Value and status are filled in only
 * when a measurement exists. A value of exactly 0 counts as no data: the status badge is hidden
 * and the value shows "--". Because rows are recycled, both branches set the status view's
 * visibility explicitly.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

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

public class ReportV6Adapter extends BaseQuickAdapter<ReportIndexBean,BaseViewHolder> {
    public ReportV6Adapter(List<ReportIndexBean> data){
        super(R.layout.item_weight_status,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportIndexBean item) {
        helper.setText(R.id.name_tv, Html.fromHtml(ReportUtil.formatIndicatorName(item.getIndicator())));
        TextView nameTv=helper.getView(R.id.name_tv);
        // The icon is set on every bind, even for empty rows, so the name always carries its
        // indicator's icon.
        setLeftDrawable(nameTv,item.getIndicator());
        TextView statusTv=helper.getView(R.id.status_tv);
        // Exact comparison with 0 is the no-data test; a recycled row may have hidden the status
        // earlier, so the else branch must make it visible again.
        if(item.getValue()==0){
            statusTv.setVisibility(View.GONE);
            helper.setText(R.id.value_tv, "--");
        }else{
            statusTv.setVisibility(View.VISIBLE);
            if(ReportUtil.isWeight(item.getIndicator())){
                helper.setText(R.id.value_tv, FormatUtil.formatNum(UnitUtil.getValue(item.getValue())));
            }else{
                helper.setText(R.id.value_tv, FormatUtil.formatNum(item.getValue()));
            }
            helper.setText(R.id.status_tv, item.getStatus());
            helper.getView(R.id.status_tv).setBackground(getBackGround(item.getColor()));
        }

    }

    /**
     * Same rounded badge as the other report rows, but with a 12 dp corner radius; an unparseable
     * color throws from Color.parseColor.
     */
    private GradientDrawable getBackGround(String color){
        int radius = DensityUtil.dip2px(HTApp.getContext(),12);
        int sColor = Color.parseColor(color);
        int cColor = Color.parseColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(cColor);
        bg.setCornerRadius(radius);
        bg.setStroke(0, sColor);
        return bg;
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
     * minimum size; without setBounds the icon would have empty bounds and not appear. The
     * resource id comes from ReportUtil.getIconResIdByIndex for the indicator.
     */
    private void setLeftDrawable(TextView tv,String indicator){
        Drawable drawable=tv.getContext().getResources().getDrawable(ReportUtil.getIconResIdByIndex(indicator));
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable,null,null,null);
    }
}
