/*
 * Binds one comment row of a feed detail list: avatar, nickname, time, text, a tutor badge, and up
 * to two inline replies followed by a link to the full reply screen. setData fills the views that
 * ButterKnife bound in the constructor, then calls setReply, which rebuilds the reply container's
 * children and uses getTextSpannable to colour names. Taps on the comment text or on a reply are
 * not handled here. They go to the caller's listener, with an ItemDynamicDetailBean tag on the
 * tapped view that describes the target.
 */
package com.renletix.healthcheckup.module.dynamic.viewholder;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.bean.FeedCommentBean;
import com.renletix.healthcheckup.module.dynamic.bean.FeedReplyCommentVOSBean;
import com.renletix.healthcheckup.module.dynamic.bean.ItemDynamicDetailBean;
import com.renletix.healthcheckup.module.dynamic.detail.ReplyActivity;
import com.renletix.healthcheckup.module.knowledge.detail.transformation.GlideRoundTransform;
import com.renletix.healthcheckup.module.personal.PersonalActivity;

import java.util.List;

public class DynamicCommentViewHolder extends BaseViewHolder {


    ImageView iv_tutor_vip;


    ImageView icon_iv;
    TextView nickname_tv;
    TextView date_tv;
    TextView content_tv;
    LinearLayout reply_layout;

    LinearLayout root_layout;
    public DynamicCommentViewHolder(View view) {
        super(view);
        // ButterKnife finds the generated DynamicCommentViewHolder_ViewBinding for this class,
        // which assigns every view field above, so those fields are null until this call returns.
        ButterKnife.bind(this, view);
    }

    /**
     * When bean is null nothing is set, so a recycled holder keeps the previous row's content,
     * badge and listeners. A null listener only disables comment and reply taps; avatar and "view
     * all" taps still navigate.
     */
    public void setData(final FeedCommentBean bean, final View.OnClickListener listener) {
        if(bean != null) {
             // Rounds the avatar with radius 6 through GlideRoundTransform and shows the same
             // placeholder while loading and on failure.
             Glide.with(itemView.getContext()).load(bean.getHeadImage())
            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(itemView.getContext(), 6))

                .placeholder(R.mipmap.icon_placeholder_image)
                .error(R.mipmap.icon_placeholder_image)
            )
            .into(icon_iv);
            nickname_tv.setText(bean.getNickname());
            date_tv.setText(bean.getCreateTime());
            content_tv.setText(bean.getContent());
            content_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time rather than bind time, so the tag
                    // carries the row's current position even after items above it were inserted
                    // or removed.
                    if (listener != null){
                        ItemDynamicDetailBean itemBean = new ItemDynamicDetailBean();
                        itemBean.setId(bean.getCommentId());
                        // 评论
                        itemBean.setType(1);
                        itemBean.setPosition(getAdapterPosition());
                        itemBean.setCanDel(bean.isCanDelete());
                        // The listener reads the target from the view's tag, where type 1 and the
                        // comment id identify a comment rather than a reply.
                        view.setTag(itemBean);
                        listener.onClick(view);
                    }
                }
            });
            setReply( bean.getReplyCommentVOS(), reply_layout, bean.getReplySum(), bean.getCommentId(),listener);
            root_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        if(bean == null){
            return;
        }

        // Both branches set visibility so that a recycled holder never keeps the badge state of an
        // earlier comment.
        if(bean.isRole()){
            iv_tutor_vip.setVisibility(View.VISIBLE);

        }else{
            iv_tutor_vip.setVisibility(View.GONE);
        }

        icon_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.start(itemView.getContext(), bean.getUserId());
            }
        });
    }

    /**
     * Clears and refills reply_layout with one TextView per reply for at most the first two items.
     * If replySum parses to more than 2, a blue link follows that opens ReplyActivity for
     * commentId. A null or empty list hides the container and skips the link, however large
     * replySum is.
     */
    private void setReply(List<FeedReplyCommentVOSBean> replyList, LinearLayout reply_layout, String replySum, final long commentId, final View.OnClickListener listener){
        if(reply_layout != null){
            reply_layout.setVisibility(View.VISIBLE);
            reply_layout.removeAllViews();

            if(replyList != null && !replyList.isEmpty()){
                // only the first two replies are shown inline
                for (int i = 0; i < replyList.size(); i++){
                    final FeedReplyCommentVOSBean bean = replyList.get(i);
                    if(i >= 2)break;
                    TextView textView = new TextView(itemView.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.topMargin = DensityUtil.dp2px(8);
                    params.leftMargin = DensityUtil.dp2px(8);
                    params.rightMargin = DensityUtil.dp2px(8);
                    textView.setLayoutParams(params);
                    textView.setTextColor(Color.parseColor("#5A5A5A"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    textView.setText(getTextSpannable(bean));
                    textView.setBackgroundResource(R.drawable.reply_item_selector);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null){
                                // Type 2 with the reply's own id lets the listener tell a reply
                                // tap from a comment tap, while the position is still that of the
                                // comment row.
                                ItemDynamicDetailBean itemBean = new ItemDynamicDetailBean();
                                itemBean.setId(bean.getId());
                                // 回复
                                itemBean.setType(2);
                                itemBean.setPosition(getAdapterPosition());
                                itemBean.setCanDel(bean.isCanDelete());
                                view.setTag(itemBean);
                                listener.onClick(view);
                            }
                        }
                    });
                    reply_layout.addView(textView);
                }

                // replySum is a count held as text. If it is null or non-numeric, Integer.valueOf
                // throws, the exception is printed and the count stays 0, so no link is added. For
                // example, replySum "5" with two rows shown adds a link that shows the total 5.
                int replayCount = 0;
                try {
                    replayCount = Integer.valueOf(replySum);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(replayCount > 2){
                    TextView textView = new TextView(itemView.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.topMargin = DensityUtil.dp2px(8);
                    params.leftMargin = DensityUtil.dp2px(8);
                    params.rightMargin = DensityUtil.dp2px(8);
                    textView.setLayoutParams(params);
                    textView.setTextColor(Color.parseColor("#3D9FF9"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                    textView.setText(Html.fromHtml("查看全部 "+ replySum +" 条回复>"));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ReplyActivity.start(itemView.getContext(), commentId);
                        }
                    });
                    reply_layout.addView(textView);
                }

            }else{
                reply_layout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds "name 回复 target:content" when the reply answers another reply, and "name : content"
     * otherwise. It colours the name blue, and in the first form also the target name. A null or
     * empty nickname becomes "", which makes the first span empty.
     */
    private Spannable getTextSpannable(FeedReplyCommentVOSBean bean){
        Log.d("sulk", "nickName:" + bean.getUserNickname());
        String nickName = "";
        if(!TextUtils.isEmpty(bean.getUserNickname())){
            nickName = bean.getUserNickname();
        }

        if(bean.isIfReplyUpper()){
            String toUserNickName = bean.getReplyUserNickname();
            String finalStr = nickName +" 回复 " +toUserNickName+":"+bean.getContent();
            Spannable spannable = new SpannableString(finalStr);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Span offsets come from prefix lengths. With nickname "abc" and target "xy", the text
            // is "abc 回复 xy:…", so the target span runs from 7 (the length of "abc 回复 ") to 9,
            // just before the colon.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), ((nickName +" 回复 ").length()), ((nickName +" 回复 " + toUserNickName).length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }else{
            String finalStr = nickName + " : " + bean.getContent();
            Spannable spannable = new SpannableString(finalStr);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
    }
}
