/*
 * Binds one article to a list row that shows its title, date, tag chips and a three-column grid of
 * pictures. The constructor hands the holder's own images list to a KnowledgeImageAdapter once.
 * Each setViews call then refreshes the grid by clearing and refilling that same list and
 * notifying the adapter. Tag chips are rebuilt on every bind. Tapping a chip opens
 * TagDetailActivity for the matching Channel, and tapping the row or any picture opens
 * ArticleDetailActivity for the article.
 */
package com.renletix.healthcheckup.module.knowledge.detail.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.bean.Channel;
import com.renletix.healthcheckup.module.knowledge.detail.ArticleDetailActivity;
import com.renletix.healthcheckup.module.knowledge.detail.TagDetailActivity;
import com.renletix.healthcheckup.module.knowledge.detail.adapter.KnowledgeImageAdapter;
import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListBean;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下面一张图 三张图
 */
public class BottomImageViewHolder extends BaseViewHolder {

    TextView content_tv;
    TextView date_tv;
    TagContainerLayout tab_container;
    RecyclerView recyclerView;
    KnowledgeImageAdapter mAdapter;
    /**
     * Handed to the tag container once in the constructor; later binds add chips through addTag
     * rather than through this list.
     */
    List<String> tags = new ArrayList<>();
    /**
     * This is the exact list mAdapter reads from, so it is changed in place with clear and addAll;
     * assigning a new list would leave the grid showing the old one.
     */
    List<String> images = new ArrayList<>();

    public BottomImageViewHolder(View view) {
        super(view);
        content_tv = view.findViewById(R.id.content_tv);
        tab_container = view.findViewById(R.id.tab_container);
        date_tv = view.findViewById(R.id.date_tv);
        recyclerView = view.findViewById(R.id.recyclerView);
        mAdapter = new KnowledgeImageAdapter(images);
        // Three columns, so an article with three pictures fills one grid line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        tab_container.setTags(tags);
    }

    public void setViews(final ArticleListBean bean) {
        if (bean != null) {
            // Holders are reused for other articles, so the last article's pictures and chips are
            // dropped before the new ones go in.
            images.clear();
            tab_container.removeAllTags();
            if (bean.getTagList() != null) {
                for (Channel channel : bean.getTagList()) {
                    tab_container.addTag(channel.getName());
                }
                tab_container.setOnTagClickListener(new TagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position, String text) {
                        // Chips were added in tag list order, so the chip position indexes
                        // straight into that list; position 1 is the second Channel.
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

            // Refills the shared list, and the notify that follows makes the grid redraw from it.
            images.addAll(bean.getImgList());
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleDetailActivity.start(itemView.getContext(), bean.getId() + "", bean.getTitle(), bean.getSharePeople() + "");
                }
            });
            // Picture taps go to the adapter's item listener, which opens the same article as a
            // tap on the row.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ArticleDetailActivity.start(itemView.getContext(), bean.getId() + "", bean.getTitle(), bean.getSharePeople() + "");
                }
            });
        }
    }


}
