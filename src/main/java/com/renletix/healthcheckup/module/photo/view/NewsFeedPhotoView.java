/*
 * Wraps one inflated photo item layout whose zoomable photo view shows an album image. The
 * constructor inflates the layout and binds photo_view. setData then loads the item's image URL
 * into that view through Glide, and getView returns the inflated root so a caller can attach it.
 */
package com.renletix.healthcheckup.module.photo.view;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedAlbumVOS;

public class NewsFeedPhotoView {
    private Context mContext;
    private View mView;

    @BindView(R.id.photo_view)
    PhotoView photo_view;

    NewsFeedAlbumVOS mNewsFeedAlbumVOS;
    public NewsFeedPhotoView(Context context) {
        this.mContext = context;
        mView = View.inflate(context, R.layout.item_viewpager_news_feed, null);
        // Binding fills photo_view from the just-inflated layout, and setData relies on that field
        // being set.
        ButterKnife.bind(this, mView);
    }

    /**
     * Keeps the item and starts a Glide load that fills photo_view when the image arrives.
     */
    public void setData(NewsFeedAlbumVOS data) {
        this.mNewsFeedAlbumVOS = data;
        Glide.with(mContext)
                .load(data.getImgUrl())
                .into(photo_view);

    }

    public View getView() {
        return mView;
    }
}
