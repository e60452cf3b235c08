/*
 * Fills the hot-topic row with colored tags. setViews empties the tag container and replaces the
 * bean's topic list with a fixed list of six hashtags. It then adds one tag per entry, each with a
 * randomly picked color. Finally it installs a tag click listener whose three callbacks have empty
 * bodies.
 */
package com.renletix.healthcheckup.module.home.itemViews;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemHotTopicBean;
import com.renletix.healthcheckup.module.home.itemViews.view.TagContainerLayout;
import com.renletix.healthcheckup.module.home.itemViews.view.TagView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeItemHotTopicHolder extends BaseViewHolder {

    private TagContainerLayout hot_topic_tab_container;
    LinearLayout root_layout;

    public HomeItemHotTopicHolder(View itemView) {
        super(itemView);
        hot_topic_tab_container = (TagContainerLayout) itemView.findViewById(R.id.hot_topic_tab_container);
        root_layout = (LinearLayout) itemView.findViewById(R.id.root_layout);
    }

    public void setViews(HomeItemHotTopicBean bean){

        if (null != hot_topic_tab_container){
            // Clearing first stops tags from piling up when a recycled holder is bound again.
            hot_topic_tab_container.removeAllTags();
        }
        List<String> imgStr = new ArrayList<>();
        imgStr.add("#体重打卡");
        imgStr.add("#活动专用打卡");
        imgStr.add("#糖尿病");
        imgStr.add("#人间四月");
        imgStr.add("#哪里哪里");
        imgStr.add("#慢性病");
        // Any topics the bean held are emptied in place and replaced by the fixed list, so with a
        // non-null bean the loop below sees exactly six entries; a null bean adds no tags.
        if (null != bean){
            if (null != bean.getHots()){
                bean.getHots().clear();
            }
            bean.setHots(imgStr);
        }
        if (null != bean && null != bean.getHots() && !bean.getHots().isEmpty()){

            String[] color = new String[] {
                    "#ff95da91",
                    "#ff98c7f8",
                    "#fffbc38f",
                    "#ffb2b1f4",
                    "#ff9ae0d1",
                    "#ff98c7f8",
                    "#ff98c7f8",
                    "#ff98c7f8"
            };

            for (String img:bean.getHots()){
                // nextInt(8) yields 0 to 7, matching the eight entries of color, so every index is
                // valid. Several entries repeat, so neighbouring tags often share a color; a new
                // Random is made for each tag.
                hot_topic_tab_container.addTag(img,color[new Random().nextInt(8)]);
            }

            hot_topic_tab_container.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {

                }

                @Override
                public void onTagLongClick(final int position, String text) {

                }

                @Override
                public void onTagCrossClick(final int position) {

                }
            });
        }
    }


}
