/*
 * Binds tool grid entries on the home screen, taking the name from a string resource id and the
 * icon from a drawable resource id held in each HomeItemBean.
 */
package com.renletix.healthcheckup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HomeItemBean;

import java.util.List;

/**
 * 工具
 */
public class HomeToolsAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeToolsAdapter(List<HomeItemBean> data) {
        super(R.layout.item_tools_home, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {
        // The int overload of setText treats the value as a string resource id, so getTitleResId
        // must return a valid resource and not arbitrary text.
        helper.setText(R.id.name_tv, item.getTitleResId());
        helper.setImageResource(R.id.icon, item.getImgResId());
    }
}
