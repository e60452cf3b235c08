/*
 * Binds one feed post in the home list: avatar, name, date, title, expandable body text, an image
 * grid, a topic with its count, like and comment counts, and pinned and tutor badges. The
 * constructor injects views through ButterKnife, which uses HomeItemListViewHolder_ViewBinding. It
 * also attaches a three-column grid whose adapter shares this holder's list field. setViews
 * refills that list, refreshes the adapter, sets texts and visibilities, and routes clicks. The
 * more and like buttons report to the caller's listener with an ItemEditBean tag; the other clicks
 * open detail, profile, topic or photo screens.
 */
package com.renletix.healthcheckup.module.home.itemViews;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.adapter.DynamicListImageAdapter;
import com.renletix.healthcheckup.module.dynamic.detail.DynamicDetailActivity;
import com.renletix.healthcheckup.module.dynamic.detail.TopicDetailActivity;
import com.renletix.healthcheckup.module.dynamic.view.DynamicDetailHeadView;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.ItemEditBean;
import com.renletix.healthcheckup.module.personal.PersonalActivity;
import com.renletix.healthcheckup.module.photo.NewsFeedDragPhotoActivity;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.view.RoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeItemListViewHolder extends BaseViewHolder {

    /**
     * The same list object is given to mAdapter, so images change by clearing and refilling this
     * list, never by replacing it.
     */
    List<String> list = new ArrayList<>();
    /**
     * Passed to ExpandableTextView together with the adapter position, so each post's expanded or
     * collapsed state is kept per position.
     */
    final SparseBooleanArray mCollapsedStatus;

    @BindView(R.id.expand_text_view)
    ExpandableTextView expandableTextView;

    @BindView(R.id.layout_topic)
    LinearLayout layout_topic;

    @BindView(R.id.icon)
    RoundRectImageView icon;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.name_tv)
    TextView name_tv;

    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.iv_tutor_vip)
    ImageView iv_tutor_vip;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    BaseQuickAdapter mAdapter;

    @BindView(R.id.topic_tv)
    TextView topic_tv;

    @BindView(R.id.clock_num_tv)
    TextView clock_num_tv;

    @BindView(R.id.like_tv)
    TextView like_tv;

    @BindView(R.id.comment_tv)
    TextView comment_tv;

    @BindView(R.id.more_btn)
    TextView more_btn;

    @BindView(R.id.top_icon_tv)
    ImageView top_icon_tv;

    @BindView(R.id.expandable_text)
    TextView expandable_text;

    public HomeItemListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        mCollapsedStatus = new SparseBooleanArray();
        mAdapter = new DynamicListImageAdapter(list);
        expandableTextView = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
        // Images are laid out three per row, top to bottom.
        GridLayoutManager manager = new GridLayoutManager(view.getContext(), 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * data must be non-null. onClickListener may be null, in which case the more and like buttons
     * do nothing.
     */
    public void setViews(final HomeItemDynamicListBean data, final View.OnClickListener onClickListener){
        list.clear();
        if (data.getImgUrls() != null) {
            list.addAll(data.getImgUrls());
        }
        // getAdapterPosition is the key under which mCollapsedStatus stores this post's expanded
        // state.
        expandableTextView.setText(data.getContent(), mCollapsedStatus,getAdapterPosition());
        BitmapUtil.setSquareHeadView(itemView.getContext(), data.getHeadImage(), data.isSex(),
                true, icon, R.mipmap.icon_placeholder_image);

        expandable_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicDetailActivity.start(itemView.getContext(), data.getId());
            }
        });

        ((TextView) getView(R.id.more_btn)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (onClickListener != null) {
                    // The caller's listener gets the clicked view tagged with the adapter position
                    // and type 0 for the more button. The like button sends type 1, so a single
                    // listener can tell the two actions apart.
                    ItemEditBean mItemEditBean = new ItemEditBean();
                    mItemEditBean.setPos(getAdapterPosition());
                    mItemEditBean.setType(0);
                    view.setTag(mItemEditBean);
                    onClickListener.onClick(view);
                }
            }
        });
        /**
         * 头像
         */
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.start(itemView.getContext(), data.getUserId());
            }
        });

        /**
         *导师认证显示vip
         */
        if (data.isRole()){
            iv_tutor_vip.setVisibility(View.VISIBLE);
        }else{
            iv_tutor_vip.setVisibility(View.GONE);
        }

        // Missing fields fall back to placeholders: "--" for the name and empty text for the date
        // and title. Because every branch sets the text, a recycled row never keeps a previous
        // post's values.
        if (!TextUtils.isEmpty(data.getUserName())) {
            name_tv.setText(data.getUserName());
        }else {
            name_tv.setText("--");
        }

        if (!TextUtils.isEmpty(data.getCreateStr())){
            date_tv.setText(data.getCreateStr());
        }else{
            date_tv.setText("");
        }

        if (!TextUtils.isEmpty(data.getTitle())){
            title_tv.setText(data.getTitle());
        }else{
            title_tv.setText("");
        }

        // The topic block is shown only when a topic name exists; the count then goes through
        // DynamicDetailHeadView.getTextSpannable for styling.
        if (!TextUtils.isEmpty(data.getTopicName())){
            layout_topic.setVisibility(View.VISIBLE);
            topic_tv.setText(data.getTopicName());
            clock_num_tv.setText(DynamicDetailHeadView.getTextSpannable("" + data.getCount()));
        }else{
            layout_topic.setVisibility(View.GONE);
            topic_tv.setText("");
        }

        // The icon starts as the normal like drawable and switches to the liked one when isPraise
        // is true. setBounds with the minimum size is needed because setCompoundDrawables draws
        // nothing for a drawable without bounds.
        Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.dynamic_like_normal);
        if (data.isPraise()){
            drawable = itemView.getContext().getResources().getDrawable(R.mipmap.dynamic_like_had);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        like_tv.setCompoundDrawables(drawable, null, null, null);
        like_tv.setText(data.getLikeNumber()+"");
        comment_tv.setText(data.getCommentNumber()+"");

        // position is the index of the tapped image in list; the whole list and that index are
        // handed to the photo viewer.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (list != null && !list.isEmpty()) {
                    NewsFeedDragPhotoActivity.start(itemView.getContext(), list,
                            position);
                }
            }
        });

        if (null != mAdapter){
            // Redraws the grid from the list refilled at the top of setViews.
            mAdapter.notifyDataSetChanged();
        }

        // Tapping the row opens the post detail by data.getId(), the same screen the body text
        // opens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicDetailActivity.start(itemView.getContext(), data.getId());
            }
        });

        topic_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDetailActivity.start(itemView.getContext(), data.getTopicId());
            }
        });

        /**
         * 置顶
         */
        if (data.isSticky()){
            top_icon_tv.setVisibility(View.VISIBLE);
        }else{
            top_icon_tv.setVisibility(View.GONE);
        }

        /**
         * 点赞
         */
        like_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same path as the more button, but with type 1.
                if (onClickListener != null) {
                    ItemEditBean mItemEditBean = new ItemEditBean();
                    mItemEditBean.setPos(getAdapterPosition());
                    mItemEditBean.setType(1);
                    v.setTag(mItemEditBean);
                    onClickListener.onClick(v);
                }
            }
        });
    }
}
