/*
 * Builds a sectioned menu in which header rows use item_me_head to show the section title and
 * content rows use item_me to show the title and icon of the wrapped MeItemBean, with the tip view
 * always hidden.
 */
package com.renletix.healthcheckup.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MeData;
import com.renletix.healthcheckup.bean.MeItemBean;

import java.util.List;

public class MeAdapter extends BaseSectionQuickAdapter<MeData, BaseViewHolder> {

    public MeAdapter(List<MeData> mList) {
        super(R.layout.item_me, R.layout.item_me_head, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeData item) {
        // Content rows carry their data in t, while header rows carry their text in header.
        MeItemBean bean = item.t;
        helper.setText(R.id.title_tv, bean.getTitleResId());
        helper.setImageResource(R.id.icon, bean.getImgResId());
        ((TextView) helper.getView(R.id.message_tip_tv)).setVisibility(View.GONE);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MeData item) {
        View splitLine = helper.getView(R.id.split_line);
        // The line is hidden first, so a recycled header never keeps a stale state. Only a header
        // below list position 0 shows it: a header at position 0 has no line, and one at position
        // 4 does.
        splitLine.setVisibility(View.GONE);
        if (helper.getLayoutPosition() > 0) {
            splitLine.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.head_tv, item.header);
    }
}
