/*
 * Renders a message list that mixes date rows and message rows. Each bean's item type picks the
 * layout registered in the constructor and the branch taken in convert.
 */
package com.renletix.healthcheckup.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MessageBean;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.List;

/**
 * 消息列表Adapter
 */

public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageBean,BaseViewHolder>{

    public MessageAdapter(List<MessageBean> mList) {
        super(mList);
        // Type 2 is a message row and type 1 is a date row, and no layout is registered here for
        // any other type.
        addItemType(2, R.layout.item_message);
        addItemType(1, R.layout.item_message_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // The holder's view type equals the bean's item type. Date rows format getCreateTime
        // through DateUtils.getCustomStr.
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.date_tv, DateUtils.getCustomStr(item.getCreateTime()));
                break;
            case 2:
                helper.setText(R.id.msg_title_tv,item.getTitle());
                helper.setText(R.id.sub_title_tv,item.getContent());
                break;
        }
    }
}
