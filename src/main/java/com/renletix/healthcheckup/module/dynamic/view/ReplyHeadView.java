/*
 * Inflates the comment row layout once, keeps references to its parts, and hides the inline reply
 * block, so only the replied comment shows. setData fills the avatar, name, time, text and role
 * badge from a comment bean and makes an avatar tap open that user's personal page. getView
 * returns the same root every time, ready to be added as the reply list's header.
 */
package com.renletix.healthcheckup.module.dynamic.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedCommentBean;
import com.renletix.healthcheckup.module.knowledge.detail.transformation.GlideRoundTransform;
import com.renletix.healthcheckup.module.personal.PersonalActivity;

/**
 * Header of the reply list: the comment being replied to, in the same row form as a comment under
 * a feed, without its inline replies (they are the list below).
 */
public class ReplyHeadView {
    private Context mContext;
    private View mView;
    private ImageView icon_iv;
    private ImageView iv_tutor_vip;
    private TextView nickname_tv;
    private TextView date_tv;
    private TextView content_tv;

    public ReplyHeadView(Context context) {
        mContext = context;
        // Inflated with no parent, so its layout params come from whatever container the caller
        // adds it to.
        mView = View.inflate(context, R.layout.item_dynamic_comment, null);
        icon_iv = mView.findViewById(R.id.icon_iv);
        iv_tutor_vip = mView.findViewById(R.id.iv_tutor_vip);
        nickname_tv = mView.findViewById(R.id.nickname_tv);
        date_tv = mView.findViewById(R.id.date_tv);
        content_tv = mView.findViewById(R.id.content_tv);
        mView.findViewById(R.id.reply_layout).setVisibility(View.GONE);
    }

    public void setData(final NewsFeedCommentBean bean) {
        // The avatar is rounded with radius 6 through GlideRoundTransform, and the placeholder
        // image shows both while loading and when the load fails.
        Glide.with(mContext).load(bean.getHeadImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 6))
                        .placeholder(R.mipmap.icon_placeholder_image)
                        .error(R.mipmap.icon_placeholder_image))
                .into(icon_iv);
        nickname_tv.setText(bean.getNickname());
        date_tv.setText(bean.getCreateTime());
        content_tv.setText(bean.getContent());
        // The badge shows only when the bean's role flag is true.
        iv_tutor_vip.setVisibility(bean.isRole() ? View.VISIBLE : View.GONE);
        // Replaces any earlier listener, so calling setData again points the avatar tap at the new
        // bean's user.
        icon_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.start(mContext, bean.getUserId());
            }
        });
    }

    public View getView() {
        return mView;
    }
}
