/*
 * Binds a list of recommended labels to a tag strip on a home list item, and hides the whole item
 * when the list is null or empty. setViews clears any old tags, then adds one tag per label, in
 * list order, with the label's colour or an empty colour. It then installs one click listener that
 * looks up the label at the tapped position in the same bean list. Depending on the label's type,
 * that listener opens a topic detail screen or a knowledge tag detail screen.
 */
package com.renletix.healthcheckup.module.home.itemViews;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.detail.TopicDetailActivity;
import com.renletix.healthcheckup.module.home.bean.RecommendLabel;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemNewsFollowBean;
import com.renletix.healthcheckup.module.home.itemViews.view.TagContainerLayout;
import com.renletix.healthcheckup.module.home.itemViews.view.TagView;
import com.renletix.healthcheckup.module.knowledge.detail.TagDetailActivity;

public class HomeItemNewsFollowHolder extends BaseViewHolder {
    private TagContainerLayout follow_tab_container;
    LinearLayout root_layout;

    public HomeItemNewsFollowHolder(View itemView) {
        super(itemView);
        follow_tab_container = itemView.findViewById(R.id.follow_tab_container);
        root_layout = itemView.findViewById(R.id.root_layout);
    }

    public void setViews(HomeItemNewsFollowBean bean){
        // Starting hidden and clearing tags first means a recycled holder never shows labels from
        // a previous bean; only a non-empty label list makes it visible again.
        itemView.setVisibility(View.GONE);
        if (null != follow_tab_container) {
            follow_tab_container.removeAllTags();
        }
        if (bean != null && bean.getRecommendLabel() != null && !bean.getRecommendLabel().isEmpty()) {
            itemView.setVisibility(View.VISIBLE);

            for (RecommendLabel obj : bean.getRecommendLabel()) {
                // An empty colour or the literal text "null" falls back to an empty colour, so a
                // label with colour "null" is added as addTag(tag, "").
                if (!TextUtils.isEmpty(obj.getColor()) && !"null".equals(obj.getColor())) {
                    follow_tab_container.addTag(obj.getTag(), obj.getColor());
                } else {
                    follow_tab_container.addTag(obj.getTag(),"");
                }
            }
            follow_tab_container.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    // The tapped position indexes straight into the bean's list, which lines up
                    // because tags were added in that same order; labelType wins and labelTypeEnum
                    // is only read when labelType is empty.
                    String type = bean.getRecommendLabel().get(position).getLabelType();
                    if (TextUtils.isEmpty(type)) {
                        type = bean.getRecommendLabel().get(position).getLabelTypeEnum();
                    }
                    switch (type) {
                        case "TOPIC_TITLE":
                            // 话题的点击事件
                            TopicDetailActivity.start(itemView.getContext(), bean.getRecommendLabel().get(position).getId());
                            break;
                        case "KNOWLEDGE_SQUARE_TAG":
                            // 知识库的点击事件
                            TagDetailActivity.start(itemView.getContext(),
                                    bean.getRecommendLabel().get(position).getId() + "", text,
                                    bean.getRecommendLabel().get(position).getVisitor());
                            break;
                        // Any other label type ignores the tap.
                        default:
                            break;
                    }
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onTagCrossClick(int position) {

                }
            });
        }
    }
}
