/*
 * Shows feed comments through DynamicCommentViewHolder. onCreateViewHolder builds that holder for
 * ordinary rows, and convert passes each comment, plus the click listener given at construction,
 * to it. Special rows built by the base adapter use plain holders, which convert skips.
 */
package com.renletix.healthcheckup.module.dynamic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.bean.FeedCommentBean;
import com.renletix.healthcheckup.module.dynamic.viewholder.DynamicCommentViewHolder;

import java.util.List;

public class DynamicDetailAdapter extends BaseQuickAdapter<FeedCommentBean, BaseViewHolder> {
    private View.OnClickListener listener;
    public DynamicDetailAdapter(List<FeedCommentBean> data, View.OnClickListener listener) {
        super(R.layout.item_dynamic_comment, data);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedCommentBean item) {
        // This type check keeps the plain holders made by super.onCreateViewHolder from being cast
        // to the comment holder.
        if(helper instanceof DynamicCommentViewHolder){
            ((DynamicCommentViewHolder) helper).setData(item,listener);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // header, loading, footer and empty views are left to the base adapter
        if (viewType == 273
                || viewType == 546
                || viewType == 819
                || viewType == 1365) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_comment, parent, false);
        return new DynamicCommentViewHolder(view);
    }
}
