/*
 * Binds each picture URL of the list to the ImageView in item_knowledge_image through Glide,
 * rounded with radius 6. The placeholder shows while loading and on error.
 */
package com.renletix.healthcheckup.module.knowledge.detail.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.detail.transformation.GlideRoundTransform;

import java.util.List;

/**
 * The picture grid of an article row: one rounded image per URL.
 */
public class KnowledgeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KnowledgeImageAdapter(List<String> data) {
        super(R.layout.item_knowledge_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView icon = helper.getView(R.id.icon);
        // Glide cancels the earlier request on this ImageView when a recycled row gets a new URL,
        // so a late picture does not land in the wrong cell.
        Glide.with(helper.itemView.getContext())
                .load(item)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(helper.itemView.getContext(), 6))
                        .placeholder(R.mipmap.icon_placeholder_image)
                        .error(R.mipmap.icon_placeholder_image))
                .into(icon);
    }
}
