/*
 * Binds each card of a menu list from its bean's title and image resources, and shows a count
 * badge only on the message entry, using the static unread total held by MessageRequest.
 */
package com.renletix.healthcheckup.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TMeItemBean;
import com.renletix.healthcheckup.module.me.MeEnum;
import com.renletix.healthcheckup.module.message.MessageRequest;

import java.util.List;

public class TMeAdapter extends BaseQuickAdapter<TMeItemBean, BaseViewHolder> {

    public TMeAdapter(List<TMeItemBean> data) {
        super(R.layout.t_item_me_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TMeItemBean item) {
        helper.setText(R.id.home_tv, item.getTitleResId());
        helper.setImageResource(R.id.home_iv, item.getImgResId());
        TextView view = helper.getView(R.id.message_tip_tv);
        // The tip is hidden first because a recycled row may still show the badge from an earlier
        // message card.
        view.setVisibility(View.GONE);
        if (item.getMeEnum() == MeEnum.MESSAGE && MessageRequest.total > 0) {
            // Counts above 99 are capped, so 150 shows as "99+" while 7 shows as "7".
            view.setText(MessageRequest.total > 99 ? "99+" : MessageRequest.total + "");
            view.setVisibility(View.VISIBLE);
        }

    }
}
