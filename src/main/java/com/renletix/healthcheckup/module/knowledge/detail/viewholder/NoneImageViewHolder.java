/*
 * Binds one article without pictures to a list row with its title, formatted date and tag chips.
 * Tapping a chip opens TagDetailActivity for the matching Channel, and tapping the row opens
 * ArticleDetailActivity for the article.
 */
package com.renletix.healthcheckup.module.knowledge.detail.viewholder;

import android.view.View;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.bean.Channel;
import com.renletix.healthcheckup.module.knowledge.detail.ArticleDetailActivity;
import com.renletix.healthcheckup.module.knowledge.detail.TagDetailActivity;
import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListBean;
import com.renletix.healthcheckup.util.DateUtils;

/**
 * 无图
 */
public class NoneImageViewHolder extends BaseViewHolder {

    TextView content_tv;
    TextView date_tv;
    TagContainerLayout tab_container;

    public NoneImageViewHolder(View view) {
        super(view);
        content_tv = view.findViewById(R.id.content_tv);
        tab_container = view.findViewById(R.id.tab_container);
        date_tv = view.findViewById(R.id.date_tv);
    }

    public void setViews(final ArticleListBean bean) {
        if (bean != null) {
            // Reused holders keep the previous article's chips, so those are removed first; an
            // article with no tags then shows none.
            tab_container.removeAllTags();
            // The tag listener is only installed when there are chips to tap.
            if (bean.getTagList() != null && !bean.getTagList().isEmpty()) {
                for (Channel channel : bean.getTagList()) {
                    tab_container.addTag(channel.getName());
                }
                tab_container.setOnTagClickListener(new TagView.OnTagClickListener() {

                    @Override
                    public void onTagClick(int position, String text) {
                        // Chips are added in tag list order, so the tapped position indexes that
                        // list; position 0 is the first Channel.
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

            content_tv.setText(bean.getTitle());

            String date = DateUtils.geNewDateStr(bean.getEnabledTime());
            date_tv.setText(date);
            // The click listener is replaced on every bind, so a reused row always opens the
            // article it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id and the getSharePeople value become strings by being joined to an
                    // empty string.
                    ArticleDetailActivity.start(itemView.getContext(), bean.getId() + "", bean.getTitle(), bean.getSharePeople() + "");
                }
            });
        }
    }

}
