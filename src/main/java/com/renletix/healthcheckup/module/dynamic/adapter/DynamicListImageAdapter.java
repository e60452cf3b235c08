/*
 * Shows a row of images from a list of strings, each given to Glide as the image source, with one
 * placeholder for both loading and failure. Each image tap goes to the adapter's child-click
 * listener, which receives the row position from the base adapter.
 */
package com.renletix.healthcheckup.module.dynamic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;

import java.util.List;

public class DynamicListImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DynamicListImageAdapter(List<String> data) {
        super(R.layout.item_dynamic_list_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.report_iv);
        Glide.with(helper.itemView.getContext())
                .load(item)
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder_image).error(R.mipmap.icon_placeholder_image))
                .into(ivImage);

        helper.addOnClickListener(R.id.report_iv);

    }
}
