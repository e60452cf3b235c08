/*
 * Binds withdrawal records: the type, the amount formatted to two decimals, the date, and a status
 * text whose colour comes from the record itself.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WithDrawBean;
import com.renletix.healthcheckup.util.FormatUtil;

import java.util.List;

public class CashAdapter extends BaseQuickAdapter<WithDrawBean, BaseViewHolder> {

    public CashAdapter(List<WithDrawBean> data) {
        super(R.layout.item_cash, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawBean item) {

        helper.setText(R.id.title_tv, item.getTransactionType());
        helper.setText(R.id.value_tv, FormatUtil.formatNum2Point(item.getMoney()));
        helper.setText(R.id.date_tv, item.getDate());
        helper.setText(R.id.statues_tv, item.getStatus());
        TextView textView = helper.getView(R.id.statues_tv);
        // TextUtils.isEmpty treats both null and "" as empty, and either one falls back to grey
        // #999999. Any non-empty value goes to Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse, such as one without the leading
        // '#'.
        if (!TextUtils.isEmpty(item.getColor())) {
            textView.setTextColor(Color.parseColor(item.getColor()));
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }

    }
}
