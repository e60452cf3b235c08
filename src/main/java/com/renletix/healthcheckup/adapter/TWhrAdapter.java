/*
 * Binds waist and hip measurement records into rows, each with one line of text and its creation
 * time. getCenterSpannable builds that line and colours the three numeric values blue, working out
 * their offsets from the fixed labels around them.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WhrBean;

import java.util.List;

public class TWhrAdapter extends BaseQuickAdapter<WhrBean, BaseViewHolder> {


    public TWhrAdapter(List<WhrBean> data) {
        super(R.layout.t_item_entry_body, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WhrBean item) {
        // Waist and hip get a "cm" suffix, while the ratio is shown as plain text.
        helper.setText(R.id.body_title_tv, getCenterSpannable(item.getWaist() + "cm", item.getHipline() + "cm", item.getWaistHiplineRatio() + ""));
        helper.setText(R.id.time_tv, item.getCreateTime());
    }

    /**
     * "腰围 " is 3 chars, so the waist starts at index 3, and the 7-char gap "    臀围 " comes before
     * the hip. With "80cm" the spans are [3,7) and [14,18). The ratio span is counted back from
     * the end of the string.
     */
    private Spannable getCenterSpannable(String wiast, String hingl, String whr) {
        String content = "腰围 " + wiast + "    臀围 " + hingl + "    腰臀比 " + whr;
        Spannable sp = new SpannableString(content);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), 3, 3 + wiast.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), 3 + wiast.length() + 7, 3 + wiast.length() + 7 + hingl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), content.length() - whr.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
