/*
 * Renders indicator comparison rows. Each row shows a name, built by
 * ReportUtil.formatIndicatorName and parsed with Html.fromHtml, then the old and new values and
 * their difference. The difference carries an arrow and colour chosen by status, and rows
 * alternate their background shade.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ReportIndicatorCompareBean;
import com.renletix.healthcheckup.module.report.util.ReportUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.List;

/**
 * 指标对比
 */
public class CompareAdapter extends BaseQuickAdapter<ReportIndicatorCompareBean, BaseViewHolder> {

    public CompareAdapter(List<ReportIndicatorCompareBean> data) {
        super(R.layout.item_report_compare, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportIndicatorCompareBean item) {
        helper.setText(R.id.indicator_name_tv, Html.fromHtml(ReportUtil.formatIndicatorName(item.getIndicatorName())));
        // The interval is the difference shown in the result column. It starts as the raw server
        // value.
        double diffValue = item.getInterval();
        // Only weight indicators pass through UnitUtil.getValue. The old value, new value and
        // difference are converted together so all three share the current unit; other indicators
        // are shown as received.
        if (ReportUtil.isWeight(item.getIndicatorName())) {
            helper.setText(R.id.oldValue_tv, "" + FormatUtil.formatNum(UnitUtil.getValue(item.getOldValue())));
            helper.setText(R.id.value_tv, "" + FormatUtil.formatNum(UnitUtil.getValue(item.getValue())));
            diffValue = UnitUtil.getValue(diffValue);
        } else {
            helper.setText(R.id.oldValue_tv, "" + FormatUtil.formatNum(item.getOldValue()));
            helper.setText(R.id.value_tv, "" + FormatUtil.formatNum(item.getValue()));
        }

        // Even positions are white and odd positions #f7f7f7. For example, rows 0 and 2 are white
        // and row 1 is grey. The colour is set on every bind because holders are recycled.
        int position = helper.getPosition();
        if ((position % 2) == 0) {
            helper.itemView.setBackgroundColor(Color.WHITE);
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
        // 上升
        if (item.getStatus() == 1) {
            // Status 1 (rising) shows ▲ and status -1 (falling) shows ▼, both in the colour string
            // from the bean. Any other status shows the bare difference in fixed green #6AD64D. A
            // null or malformed colour string makes Color.parseColor throw.
            helper.setTextColor(R.id.result_tv, Color.parseColor(item.getColor()));
            helper.setText(R.id.result_tv, "▲" + FormatUtil.formatNum(diffValue));
        } else if (item.getStatus() == -1) {
            helper.setTextColor(R.id.result_tv, Color.parseColor(item.getColor()));
            helper.setText(R.id.result_tv, "▼" + FormatUtil.formatNum(diffValue));
        } else {
            helper.setTextColor(R.id.result_tv, Color.parseColor("#6AD64D"));
            helper.setText(R.id.result_tv, "" + FormatUtil.formatNum(diffValue));
        }

    }
}
