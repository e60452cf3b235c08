/*
 * Binds a list of TopicBean rows, each inflated from item_search_topic, and shows only the topic
 * name in name_tv; the bean's other fields are not displayed.
 */
package com.renletix.healthcheckup.module.topic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.topic.bean.TopicBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    public SearchAdapter(List<TopicBean> data) {
        super(R.layout.item_search_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.name_tv, item.getTopicName());
    }
}
