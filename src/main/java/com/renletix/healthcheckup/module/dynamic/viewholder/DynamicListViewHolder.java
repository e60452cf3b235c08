/*
 * Binds a feed list row with an expandable text block above a three-column image grid. The
 * constructor creates one DynamicListImageAdapter over the holder's own list. setData refills that
 * same list in place and notifies the adapter, so the list object must never be swapped for
 * another. Expanded or collapsed state is kept per adapter position in a static map that all
 * holders share.
 */
package com.renletix.healthcheckup.module.dynamic.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.adapter.DynamicListImageAdapter;
import com.renletix.healthcheckup.module.dynamic.bean.DynamicListBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicListViewHolder extends BaseViewHolder {

    RecyclerView mRecyclerView;
    ExpandableTextView expandableTextView;
    BaseQuickAdapter mAdapter;
    List<String> list = new ArrayList<>();

    /**
     * Being static, the state outlives recycled holders. Because it is keyed by adapter position,
     * it follows positions rather than items when rows above shift.
     */
    static final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();


    public DynamicListViewHolder(View view) {
        super(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        expandableTextView = (ExpandableTextView) view.findViewById(R.id.expand_text_view);

        mAdapter = new DynamicListImageAdapter(list);

        GridLayoutManager mManager = new GridLayoutManager(view.getContext(), 3);
        mManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        // Stops the inner grid from taking part in nested scrolling, so the outer list scrolls as
        // one unit.
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    public void setData(DynamicListBean bean) {
        list.clear();
        list.add("https://inews.gtimg.com/newsapp_bt/0/8995408585/1000");
        list.add("https://inews.gtimg.com/newsapp_bt/0/8995459730/1000");
        list.add("https://inews.gtimg.com/newsapp_bt/0/8995459762/1000");

        expandableTextView.setText("减肥法是指依据某种的科学方法（多指最佳科学节食），达到健康地减少体重的目的。近年来，国外许多专家、学者对减肥方法进行了广泛而深入的研究，提出了不少行之有效的方法，大致分为两类：一、科学饮食减肥法，通过科学控制日常饮食达到减肥目的；二、生理期减肥法，依据身体的机能状况并配合饮食，以达到减重的目的。",
                mCollapsedStatus, getAdapterPosition());

        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


}
