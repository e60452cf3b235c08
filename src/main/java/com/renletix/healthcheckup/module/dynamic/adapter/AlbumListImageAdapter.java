/*
 * Binds album photos into grid rows, loading each image through Glide with one placeholder for
 * both loading and errors. A private marker is shown only for items whose access flag is false.
 * Taps on the image and on the marker go to the adapter's child-click listener.
 */
package com.renletix.healthcheckup.module.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedAlbumVOS;

import java.util.List;

public class AlbumListImageAdapter extends BaseQuickAdapter<NewsFeedAlbumVOS, BaseViewHolder> {

    public AlbumListImageAdapter(List<NewsFeedAlbumVOS> data) {
        super(R.layout.item_abum_list_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsFeedAlbumVOS item) {
        ImageView ivImage = helper.getView(R.id.album_iv);
        Glide.with(helper.itemView.getContext())
                .load(item.getImgUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder_image).error(R.mipmap.icon_placeholder_image))
                .into(ivImage);

        ImageView iconIv = helper.getView(R.id.icon_private);
        // Both branches set visibility, so a recycled row never keeps the marker state of the item
        // it showed before.
        if (item.isAccessLevel()) {
            iconIv.setVisibility(View.GONE);
        } else {
            iconIv.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.album_iv);
        helper.addOnClickListener(R.id.icon_private);
    }
}
