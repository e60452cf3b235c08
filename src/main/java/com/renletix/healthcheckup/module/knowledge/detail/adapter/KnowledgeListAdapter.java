/*
 * Chooses one of three row layouts for each article by counting its pictures, creates a holder
 * class matching that layout, and lets the holder fill itself. getDefItemViewType,
 * onCreateDefViewHolder and convert must agree with one another: the type chosen for a position
 * decides which holder convert receives.
 */
package com.renletix.healthcheckup.module.knowledge.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.bean.KnowledgeItemBaseBean;
import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListBean;
import com.renletix.healthcheckup.module.knowledge.detail.viewholder.BottomImageViewHolder;
import com.renletix.healthcheckup.module.knowledge.detail.viewholder.NoneImageViewHolder;
import com.renletix.healthcheckup.module.knowledge.detail.viewholder.RightImageViewHolder;

import java.util.List;

/**
 * Article rows. The row form follows the number of pictures: none gives a text row, one or two a
 * row with the first picture on the right, three or more a row with the pictures in a grid below.
 */
public class KnowledgeListAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {

    public KnowledgeListAdapter(List<ArticleListBean> data) {
        // No layout id is passed here, so every row view is created in onCreateDefViewHolder
        // below.
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        ArticleListBean bean = getItem(position);
        // A missing bean or a null picture list counts as zero pictures, which gives the text row.
        // With 2 pictures the count is neither 0 nor at least 3, so the right-image type is
        // chosen.
        int images = bean == null || bean.getImgList() == null ? 0 : bean.getImgList().size();
        if (images == 0) return KnowledgeItemBaseBean.TYPE_NONE_IMAGE;
        if (images >= 3) return KnowledgeItemBaseBean.TYPE_BOTTOM_IMAGE;
        return KnowledgeItemBaseBean.TYPE_RIGHT_IMAGE;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than right-image and bottom-image, the no-image type included, falls
        // through to the text row.
        switch (viewType) {
            case KnowledgeItemBaseBean.TYPE_RIGHT_IMAGE:
                return new RightImageViewHolder(inflater.inflate(R.layout.item_knowledge_right_image, parent, false));
            case KnowledgeItemBaseBean.TYPE_BOTTOM_IMAGE:
                return new BottomImageViewHolder(inflater.inflate(R.layout.item_knowledge_bottom_image, parent, false));
            default:
                View view = inflater.inflate(R.layout.item_knowledge_none_image, parent, false);
                return new NoneImageViewHolder(view);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean item) {
        // Dispatches on the holder's class rather than on the view type, and a holder of none of
        // the three classes is left unfilled.
        if (helper instanceof RightImageViewHolder) {
            ((RightImageViewHolder) helper).setViews(item);
        } else if (helper instanceof BottomImageViewHolder) {
            ((BottomImageViewHolder) helper).setViews(item);
        } else if (helper instanceof NoneImageViewHolder) {
            ((NoneImageViewHolder) helper).setViews(item);
        }
    }
}
