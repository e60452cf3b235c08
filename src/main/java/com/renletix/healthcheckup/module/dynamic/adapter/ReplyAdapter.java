/*
 * Renders the replies under a comment. Each row shows the author's name, avatar, optional badge
 * and title, time and text, and tapping the avatar opens that user's personal page. When a reply
 * targets another user, the text gets a prefix naming that user, with the name drawn in color.
 */
package com.renletix.healthcheckup.module.dynamic.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.bean.CommentListBean;
import com.renletix.healthcheckup.module.personal.PersonalActivity;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

    public ReplyAdapter(List<CommentListBean> data) {
        super(R.layout.item_reply_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {
        helper.setText(R.id.nickname_tv, item.getUserNickname());
        ImageView iconIv = helper.getView(R.id.icon_iv);
        // setOnClickListener replaces any earlier listener, so a recycled row always opens the
        // page of the item it was most recently bound to.
        iconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.start(helper.itemView.getContext(), item.getUserId());
            }
        });
        ImageView tutorVipIv = helper.getView(R.id.iv_tutor_vip);
        if (item.isRole()) {
            tutorVipIv.setVisibility(View.VISIBLE);
        } else {
            tutorVipIv.setVisibility(View.GONE);
        }
        // A null or empty title clears the text, so a recycled row does not keep the previous
        // author's title.
        if (!TextUtils.isEmpty(item.getTutorTitle())) {
            helper.setText(R.id.tutor_title_tv, item.getTutorTitle());
        } else {
            helper.setText(R.id.tutor_title_tv, "");
        }

        Glide.with(helper.itemView.getContext())
                .load(item.getHeadImage())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder_image).error(R.mipmap.icon_placeholder_image))
                .into(iconIv);
        helper.setText(R.id.date_tv, item.getCreateTime());

        helper.setText(R.id.content_tv, getTextSpannable(item));

        helper.addOnClickListener(R.id.root_layout);
        helper.addOnClickListener(R.id.content_tv);
    }


    /**
     * Builds the text as prefix, target name, " : " and content. For target "Tom" and content
     * "hi", the text is "回复 Tom : hi". The color span starts at the prefix length 3 and ends at 6,
     * so it covers exactly "Tom". Without a reply target, the plain content is returned with no
     * span.
     */
    private Spannable getTextSpannable(CommentListBean commentBean){
        String replyNickname = commentBean.getReplyUserNickname();
        if(commentBean.isIfReplyUpper()){
            String text = "回复 " + replyNickname + " : " + commentBean.getContent();
            Spannable span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), "回复 ".length(), ("回复 " + replyNickname).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }else{
            String text = commentBean.getContent();
            Spannable span = new SpannableString(text);
            return span;
        }
    }
}
