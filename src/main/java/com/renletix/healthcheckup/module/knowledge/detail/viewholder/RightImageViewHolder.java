/*
 * Binds one article to a list row with text on the left and one rounded thumbnail on the right,
 * plus a date and tag chips. The first picture URL is loaded with Glide. The URL last requested is
 * kept as a tag on the ImageView under R.string.app_name, and a rebind with an equal URL skips the
 * request. Chip taps open TagDetailActivity for their Channel, and a row tap opens
 * ArticleDetailActivity.
 */
package com.renletix.healthcheckup.module.knowledge.detail.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.bean.Channel;
import com.renletix.healthcheckup.module.knowledge.detail.ArticleDetailActivity;
import com.renletix.healthcheckup.module.knowledge.detail.TagDetailActivity;
import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListBean;
import com.renletix.healthcheckup.module.knowledge.detail.transformation.GlideRoundTransform;
import com.renletix.healthcheckup.util.DateUtils;

/**
 * 左边总结，右边图片
 */
public class RightImageViewHolder extends BaseViewHolder {
    ImageView icon;
    TextView content_tv;
    TextView date_tv;
    TagContainerLayout tab_container;

    public RightImageViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.icon);
        content_tv = view.findViewById(R.id.content_tv);
        tab_container = view.findViewById(R.id.tab_container);
        date_tv = view.findViewById(R.id.date_tv);
    }

    public void setViews(final ArticleListBean bean) {
        if (bean != null) {

            // Chips from whatever article this reused holder showed before are removed before the
            // new ones are added.
            tab_container.removeAllTags();
            if (bean.getTagList() != null) {
                for (Channel channel : bean.getTagList()) {
                    tab_container.addTag(channel.getName());
                }
                tab_container.setOnTagClickListener(new TagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position, String text) {
                        // The position maps into the tag list because the chips were added in that
                        // order.
                        Channel channel = bean.getTagList().get(position);
                        TagDetailActivity.start(itemView.getContext(), channel.getId() + "", channel.getName(), channel.getVisitor() + "");
                    }

                    @Override
                    public void onTagLongClick(int position, String text) {
                    }

                    @Override
                    public void onTagCrossClick(int position) {
                    }
                });
            }
            // Nothing is done to the icon when the article has no pictures.
            if (bean.getImgList() != null && !bean.getImgList().isEmpty()) {
                String url = bean.getImgList().get(0);
                // The load runs only when the URL is non-empty and differs from the stored one;
                // for example, a stored x.png and a new x.png skip the load, while a new y.png
                // loads.
                if (!TextUtils.isEmpty(url) && !url.equals(icon.getTag(R.string.app_name))) {
                    // The URL is stored before the request so the next bind can compare against
                    // it.
                    icon.setTag(R.string.app_name, url);
                    Glide.with(itemView.getContext()).load(url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(itemView.getContext(), 6)).placeholder(R.mipmap.icon_placeholder_image).error(R.mipmap.icon_placeholder_image)).into(icon);
                } else if (TextUtils.isEmpty(url)) {
                    // An empty URL clears the stored one, so any later real URL is sure to load;
                    // the request still runs, so the placeholder covers the old picture.
                    icon.setTag(R.string.app_name, null);
                    Glide.with(itemView.getContext()).load(url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(itemView.getContext(), 6)).placeholder(R.mipmap.icon_placeholder_image).error(R.mipmap.icon_placeholder_image)).into(icon);
                }
            }

            content_tv.setText(bean.getTitle());

            String date = DateUtils.geNewDateStr(bean.getEnabledTime());
            date_tv.setText(date);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id and the getSharePeople value are passed as strings built by appending
                    // an empty string.
                    ArticleDetailActivity.start(itemView.getContext(), bean.getId() + "", bean.getTitle(), bean.getSharePeople() + "");
                }
            });
        }
    }
}
