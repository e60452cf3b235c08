/*
 * Shows a sectioned list of AllAppData entries. BaseSectionQuickAdapter sends header entries to
 * convertHead, which uses the head layout, and other entries to convert, which uses the content
 * layout. Content rows take their icon and title from the HomeItemBean held in item.t.
 */
package com.renletix.healthcheckup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AllAppData;
import com.renletix.healthcheckup.bean.HomeItemBean;

import java.util.List;

public class AllAppAdapter extends BaseSectionQuickAdapter<AllAppData, BaseViewHolder> {

    public AllAppAdapter(List<AllAppData> data) {
        super(R.layout.item_all_app_content, R.layout.item_all_app_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AllAppData item) {
        // The divider is hidden first and shown again only when the header is not at layout
        // position 0. So the first section header has no line above it, and a recycled holder
        // never keeps a stale visible line.
        View viewLine = helper.getView(R.id.split_line);
        viewLine.setVisibility(View.GONE);
        if(helper.getLayoutPosition() > 0){
            viewLine.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.head_tv, item.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, AllAppData item) {
        HomeItemBean bean = item.t;
        ImageView iconIv = helper.getView(R.id.icon_iv);
        TextView moduleTv = helper.getView(R.id.module_tv);
        // Both views are made visible first because holders are recycled. A bean whose image
        // resource id is 0 or less hides both the icon and the label, which leaves an empty cell.
        iconIv.setVisibility(View.VISIBLE);
        moduleTv.setVisibility(View.VISIBLE);
        if(bean.getImgResId() > 0){
            helper.setImageResource(R.id.icon_iv, bean.getImgResId());
            helper.setText(R.id.module_tv, bean.getTitleResId());
        }else{
            iconIv.setVisibility(View.GONE);
            moduleTv.setVisibility(View.GONE);
        }
    }
}
