/*
 * Builds the header card for one tutor from tutor_head_master. The constructor only inflates the
 * layout. setHeadViewText looks up each child view and fills the avatar, the name with its gender
 * icon, the certification labels, the helped count and the total fat reduced, then makes the card
 * open the tutor's detail page with the bean's master flag. setSplitLayoutShow toggles the divider
 * row, and getView returns the inflated root for the caller to attach.
 */
package com.renletix.healthcheckup.module.tutor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorInfoBean;
import com.renletix.healthcheckup.module.tutor.detail.TutorDetailActivity;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.UnitUtil;

/**
 * 功能：导师属性
 */

public class TutorRecommendHeadView {
    private Context mContext;
    private View mView;

    private LinearLayout mSplitLayout;

    private LinearLayout mItemView;


    public TutorRecommendHeadView(Context mContext){
        init(mContext);
    }

    private void init(Context ctx){
        mContext = ctx;
        mView = View.inflate(mContext, R.layout.tutor_head_master, null);
    }

    /**
     * Requires a non-null bean, since its fields are read at once.
     */
    public void setHeadViewText(final TutorInfoBean bean){
        ImageView headImg = (ImageView)mView.findViewById(R.id.item_avatar_iv);
        BitmapUtil.setHeadView(mContext, bean.getAvatar(), bean.isSex(), true, headImg);

        TextView nameTv = (TextView) mView.findViewById(R.id.item_title_tv);
        nameTv.setText(bean.getTrueName());
        Drawable nandrawable = mContext.getResources().getDrawable(R.mipmap.icon_me_male);
        if(!bean.isSex()){
            nandrawable = mContext.getResources().getDrawable(R.mipmap.icon_female);
        }
        if(TextUtils.isEmpty(bean.getTrueName())){
            nandrawable = mContext.getResources().getDrawable(R.drawable.android_transparent);
        }
        nandrawable.setBounds(0, 0, nandrawable.getMinimumWidth(), nandrawable.getMinimumHeight());
        nameTv.setCompoundDrawables(null, null,nandrawable, null);

        TextView dsrzTv = (TextView) mView.findViewById(R.id.dsrz_tv);
        // The certification label text depends on isMaster, while its icon depends only on the
        // tutor authentication flag, which replaces the default icon when set.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_certified_had);
        dsrzTv.setText(R.string.me_tutor_certified);

        if(bean.isMaster()){
            dsrzTv.setText(R.string.me_tutor_certified_master);
        }else {
            dsrzTv.setText(R.string.me_tutor_certified);
        }
        if(bean.isTutorAuthenticationStatus()) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_certified);
        }
        // Icons are sized explicitly in dp, 12 by 12 here and 13 by 11 for the WeChat icon, then
        // converted to pixels for the screen density.
        drawable.setBounds(0,0, DensityUtil.dip2px(mContext, 12),DensityUtil.dip2px(mContext, 12));
        dsrzTv.setCompoundDrawables(drawable, null,null, null);

        TextView wxrzTv = (TextView) mView.findViewById(R.id.wxrz_tv);
        Drawable wxrzDrawable = mContext.getResources().getDrawable(R.mipmap.icon_wxrz);
        wxrzTv.setText(R.string.me_wechat_certified);
        if(bean.isWechatAuthenticationStatus()) {
            wxrzDrawable = mContext.getResources().getDrawable(R.mipmap.icon_wxrz_had);
        }
        wxrzDrawable.setBounds(0,0, DensityUtil.dip2px(mContext, 13),DensityUtil.dip2px(mContext, 11));
        wxrzTv.setCompoundDrawables(wxrzDrawable, null,null, null);

        TextView fatCountTv= (TextView) mView.findViewById(R.id.help_tv);
        // Example: a help count of 8 renders 帮助8人, with only 8 colored.
        fatCountTv.setText(getCenterSpannable("帮助", "#3D9FF9", bean.getHelpNum()+""));

        mItemView = (LinearLayout)mView.findViewById(R.id.itemView);
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TutorDetailActivity.start(mContext, bean.getTutorId(), bean.isMaster());
            }
        });

        TextView reduceTv= (TextView) mView.findViewById(R.id.reduce_fat_count_tv);
        // The total fat reduced is formatted by UnitUtil and followed by its unit, and everything
        // after 减脂 is colored.
        reduceTv.setText(getReduceCenterSpannable("减脂", "#3D9FF9", UnitUtil.getValue(bean.getTotalReduceFat())+ UnitUtil.getUnit()));

        mSplitLayout = (LinearLayout)mView.findViewById(R.id.split_layout);
    }

    /**
     * Colors str2 between str1 and a fixed 人 suffix. start and end are the lengths before and
     * through str2, so the suffix stays uncolored.
     */
    private Spannable getCenterSpannable(String str1, String color, String str2){
        String str = str1 + str2 + "人";
        Spannable builder = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        int start = str1.length();
        int end = str1.length()+str2.length();
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Works like getCenterSpannable without a suffix, so the span runs from the end of str1 to the
     * end of the string.
     */
    private Spannable getReduceCenterSpannable(String str1, String color, String str2){
        String str = str1 + str2;
        Spannable builder = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        int start = str1.length();
        int end = str1.length()+str2.length();
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    public void setSplitLayoutShow(boolean isShow){
        // mSplitLayout is set only inside setHeadViewText, so calls made before it are ignored.
        if(mSplitLayout == null){
            return;
        }

        if(isShow){
            mSplitLayout.setVisibility(View.VISIBLE);
        }else {
            mSplitLayout.setVisibility(View.GONE);
        }
    }

    public View getView(){
        return mView;
    }
}
