/*
 * Lists feed entries by reusing HomeItemListViewHolder. createBaseViewHolder makes every row that
 * holder type, and convert lets it fill the views before registering the more button and the like
 * text for child clicks.
 */
package com.renletix.healthcheckup.module.dynamic.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.itemViews.HomeItemListViewHolder;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListBean;

import java.util.List;

public class DynamicListAdapter extends BaseQuickAdapter<HomeItemDynamicListBean, BaseViewHolder> {

    public DynamicListAdapter(List<HomeItemDynamicListBean> data) {
        super(R.layout.item_dynamic_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemDynamicListBean item) {
        // Binding and click registration happen only when the holder is the home list type; any
        // other holder is left untouched.
        if (helper instanceof HomeItemListViewHolder) {
            HomeItemListViewHolder holder = (HomeItemListViewHolder) helper;
            holder.setViews(item, null);
            helper.addOnClickListener(R.id.more_btn);
            helper.addOnClickListener(R.id.like_tv);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new HomeItemListViewHolder(view);
    }
}
