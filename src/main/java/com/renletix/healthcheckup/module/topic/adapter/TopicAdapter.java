/*
 * Renders a sectioned topic list in which header rows show a label text and content rows show a
 * topic name with a leading icon. Header rows use item_topic_head and go through convertHead;
 * content rows use item_topic and go through convert.
 */
package com.renletix.healthcheckup.module.topic.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.topic.bean.TopicGroupItem;
import com.renletix.healthcheckup.module.topic.bean.TopicSectionData;

import java.util.List;

public class TopicAdapter extends BaseSectionQuickAdapter<TopicSectionData, BaseViewHolder> {
    public TopicAdapter(List<TopicSectionData> data) {
        super(R.layout.item_topic, R.layout.item_topic_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicSectionData item) {
        TopicGroupItem topicGroupItem = item.t;
        TextView mNameTv = helper.getView(R.id.name_tv );
        Drawable drawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.topic_icon_default);
        // A positive id selects the hot icon, and an id of 0 or below keeps the default; for
        // example, id 7 shows topic_icon_hot and id 0 shows topic_icon_default.
        if (topicGroupItem.getId() > 0) {
            drawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.topic_icon_hot);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this step the icon
        // has empty bounds and does not appear.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        mNameTv.setCompoundDrawables(drawable,null,null,null);
        helper.setText(R.id.name_tv, topicGroupItem.getTopicName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TopicSectionData item) {
        helper.setText(R.id.head_tv, item.header);
    }
}
