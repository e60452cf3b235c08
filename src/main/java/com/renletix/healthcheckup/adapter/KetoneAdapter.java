/*
 * Shows ketone test results in item_ketone rows: the test time as month/day and hour:minute, a
 * text label and a color swatch looked up by test status, and alternating row backgrounds.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.KeToneBean;
import com.renletix.healthcheckup.module.home.ketone.util.KeToneUtil;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.List;

public class KetoneAdapter extends BaseQuickAdapter<KeToneBean, BaseViewHolder> {

    public KetoneAdapter(List<KeToneBean> mList) {
        super(R.layout.item_ketone, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeToneBean item) {
        helper.setText(R.id.date_tv, DateUtils.getDateToString(item.getTestTime(), "MM/dd HH:mm"));
        // getTestStatus indexes both KeToneUtil arrays directly, so it must be a valid index into
        // each, and the color entry must be a string Color.parseColor accepts.
        helper.setText(R.id.ketone_tv, KeToneUtil.KeToneTexts[item.getTestStatus()]);
        helper.setBackgroundColor(R.id.color_tv, Color.parseColor(KeToneUtil.KeToneColors[item.getTestStatus()]));
        // Both branches set a color, so a recycled row never keeps its old stripe. Position 0 is
        // white, 1 is grey, 2 is white, and so on.
        if (helper.getPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
    }
}
