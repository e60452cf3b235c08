/*
 * Builds the header shown above a post's detail: it inflates view_feed_head_view, binds its
 * widgets with ButterKnife and fills them from a HomeItemDynamicListBean. The constructor wires a
 * three-column image grid to the list field and shows the current user's avatar beside the input
 * button. setData then refreshes that list and the text widgets in place. Clicks on the input
 * button go to a listener supplied by the caller, while image, topic and avatar taps open their
 * own screens. setCommentCount updates the comment label separately from setData.
 */
package com.renletix.healthcheckup.module.dynamic.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.dynamic.adapter.DynamicListImageAdapter;
import com.renletix.healthcheckup.module.dynamic.detail.TopicDetailActivity;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListBean;
import com.renletix.healthcheckup.module.personal.PersonalActivity;
import com.renletix.healthcheckup.module.photo.NewsFeedDragPhotoActivity;
import com.renletix.healthcheckup.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailHeadView {
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandableTextView ;
    @BindView(R.id.layout_topic)
    LinearLayout layout_topic ;
    @BindView(R.id.icon)
    ImageView icon ;
    @BindView(R.id.title_tv)
    TextView title_tv ;
    @BindView(R.id.name_tv)
    TextView name_tv ;
    @BindView(R.id.date_tv)
    TextView date_tv ;
    @BindView(R.id.iv_tutor_vip)
    ImageView iv_tutor_vip ;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.topic_tv)
    TextView topic_tv ;
    @BindView(R.id.clock_num_tv)
    TextView clock_num_tv ;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout ;
    @BindView(R.id.me_icon_iv)
    ImageView me_icon_iv;
    @BindView(R.id.input_btn)
    TextView input_btn;
    @BindView(R.id.top_icon_tv)
    ImageView top_icon_tv;
    @BindView(R.id.comment_count_tv)
    TextView comment_count_tv;

    /**
     * Image URLs for the grid. The adapter is constructed with this list, and setData only clears
     * and refills it before calling notifyDataSetChanged.
     */
    List<String> list = new ArrayList<>();

    private Context mContext ;
    private View mView ;
    BaseQuickAdapter mAdapter ;
    public DynamicDetailHeadView(Context context){
        mContext = context ;
        mView = View.inflate(context, R.layout.view_feed_head_view,null);
        // The bound fields are null until this call fills them, so it must come before any use of
        // them below.
        ButterKnife.bind(this,mView) ;
        bottom_layout.setVisibility(View.GONE);

        mAdapter = new DynamicListImageAdapter(list) ;
        // Three columns, so for example six images lay out as two rows.
        GridLayoutManager  linearLayoutManager = new GridLayoutManager(mContext,3) ;
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // When HTApp.mUserInfo is null, the placeholder image is shown instead of the user's
        // avatar.
        if (HTApp.mUserInfo!=null){
            BitmapUtil.setSquareHeadView(mContext,HTApp.mUserInfo.getAvatar(),
                    HTApp.mUserInfo.getSex(),false,me_icon_iv, R.mipmap.icon_placeholder_image);
        }else {
            Glide.with(mContext).load(R.mipmap.icon_placeholder_image).into(me_icon_iv);
        }
    }

    @OnClick({R.id.input_btn})
    public void onViewClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.input_btn:
                if (onClickListener!=null)
                    onClickListener.onClick(view);
                break;
        }
    }

    /**
     * Refills the header from data. Most branches set both the filled and the empty state, so
     * values left over from an earlier post are overwritten when a new one is passed.
     */
    public void setData(final HomeItemDynamicListBean data){

        list.clear();
        // A null image list leaves the grid empty, because the list was cleared just above.
        if (data.getImgUrls()!=null)
            list.addAll(data.getImgUrls());

        if (data.isRole())iv_tutor_vip.setVisibility(View.VISIBLE);
        else iv_tutor_vip.setVisibility(View.GONE);

        expandableTextView.setText(data.getContent());
        BitmapUtil.setSquareHeadView(mContext, data.getHeadImage(), data.isSex(), true,
                icon, R.mipmap.icon_placeholder_image);
        // A missing user name shows "--", while a missing date or title shows empty text.
        if( TextUtils.isEmpty(data.getUserName())){
            name_tv.setText("--");
        } else {
            name_tv.setText(data.getUserName());
        }

        if (!TextUtils.isEmpty(data.getCreateStr())){
            date_tv.setText(data.getCreateStr());
        } else {
            date_tv.setText("");
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            title_tv.setText(data.getTitle());
        } else {
            title_tv.setText("");
        }

        // The topic row is shown only when a topic name exists. Its count is rendered by
        // getTextSpannable, e.g. a count of 3 shows the phrase with "3" highlighted.
        if (!TextUtils.isEmpty(data.getTopicName())){
            layout_topic.setVisibility(View.VISIBLE);
            topic_tv.setText(data.getTopicName());
            clock_num_tv.setText(getTextSpannable(""+data.getCount()));
        } else {
            layout_topic.setVisibility(View.GONE);
            topic_tv.setText("");
        }
        if (data.isSticky()){
            top_icon_tv.setVisibility(View.VISIBLE);
        }else {
            top_icon_tv.setVisibility(View.GONE);
        }

        //动态大图片
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (list!=null&&!list.isEmpty())
                    NewsFeedDragPhotoActivity.start(mContext, list, position);
            }
        });

        if (mAdapter!=null)
            mAdapter.notifyDataSetChanged();
        // These listeners capture this call's data, so taps use the post most recently passed to
        // setData.
        topic_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDetailActivity.start(mContext,data.getTopicId());
            }
        });
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.start(mContext,data.getUserId());
            }
        });
    }

    /**
     * Wraps text in the check-in phrase and colours only the number. The prefix "已打卡第 " is five
     * characters including its trailing space, so the span runs from 5 to the length of prefix
     * plus text. For "12" the string is "已打卡第 12 天", and characters 5 to 7 get the colour #3D9FF9.
     */
    public static Spannable getTextSpannable(String text){
        String textStr = "已打卡第 "+text+" 天" ;
        Spannable spannableStr = new SpannableString(textStr) ;
        ForegroundColorSpan colortextOne = new ForegroundColorSpan(Color.parseColor("#3D9FF9"));
        spannableStr.setSpan(colortextOne,5,("已打卡第 "+text).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }

    /**
     * Receives input_btn clicks. It may stay null, in which case those clicks do nothing.
     */
    private View.OnClickListener onClickListener ;
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener ;
    }

    public View getView(){
        return mView ;
    }

    /**
     * Prefixes the count with the comment label, e.g. "5" becomes "评论 5".
     */
    public void setCommentCount(String countStr){
        comment_count_tv.setText("评论 "+countStr);
    }
}
