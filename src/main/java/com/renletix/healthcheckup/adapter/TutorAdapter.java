/*
 * Binds tutor cards with name, gender icon, avatar, star rating, a help-count sentence and two
 * certification badges. A list holding only a temporary placeholder item shows one invisible row.
 * Avatar loading is skipped when the view already shows that same URL.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorInfoBean;
import com.renletix.healthcheckup.util.BitmapUtil;

import java.util.List;

public class TutorAdapter extends BaseQuickAdapter<TutorInfoBean, BaseViewHolder> {

    public TutorAdapter(List<TutorInfoBean> data) {
        super(R.layout.item_tutor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TutorInfoBean item) {
        helper.itemView.getContext();
        // Visibility is reset here because a recycled row may have been made invisible by the
        // placeholder case below.
        helper.itemView.setVisibility(View.VISIBLE);
        // A single placeholder item keeps its space in the layout but stays invisible, and nothing
        // else is bound for it.
        if (mData != null && mData.size() == 1 && item.isTemp()) {
            helper.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        TextView wx_auth_tv = helper.getView(R.id.wx_auth_tv);
        TextView name_auth_tv = helper.getView(R.id.name_auth_tv);
        TextView item_title_tv = helper.getView(R.id.item_title_tv);
        TextView star_tv = helper.getView(R.id.star_tv);
        TextView help_tv = helper.getView(R.id.help_tv);
        TagContainerLayout tag_container = helper.getView(R.id.tag_container);
        ImageView item_avatar_iv = helper.getView(R.id.item_avatar_iv);
        // Both badges start hidden and are shown only when their status flags are true, so
        // recycled rows never keep a stale badge.
        wx_auth_tv.setVisibility(View.GONE);
        name_auth_tv.setVisibility(View.GONE);

        if (item != null) {
            item_title_tv.setText(item.getTrueName());
            // The last loaded URL is stored on the view under R.id.itemView. A load starts only
            // when the avatar is empty or differs from that tag, so rebinding the same tutor does
            // not reload the image.
            if (TextUtils.isEmpty(item.getAvatar()) || !item.getAvatar().equals(item_avatar_iv.getTag(R.id.itemView))) {
                item_avatar_iv.setTag(R.id.itemView, item.getAvatar());
                BitmapUtil.setSquareHeadView(mContext, item.getAvatar(), item.isSex(), true, item_avatar_iv, R.mipmap.icon_placeholder_image);
            }
            star_tv.setText(item.getStarRating() + "");
            help_tv.setText(getTextSpannable("帮助", item.getHelpNum() + "", "人减肥成功"));

            item.getTutorTagList();
            // The male icon is the default, and it is replaced with the female icon when isSex()
            // is false.
            Drawable right = mContext.getResources().getDrawable(R.mipmap.icon_me_male);
            if (!item.isSex()) {
                right = mContext.getResources().getDrawable(R.mipmap.icon_female);
            }
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            item_title_tv.setCompoundDrawables(null, null, right, null);
            if (item.isWechatAuthenticationStatus()) {
                wx_auth_tv.setVisibility(View.VISIBLE);
            }
            if (item.isTutorAuthenticationStatus()) {
                name_auth_tv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Only the middle value is coloured. With "帮助", "12" and "人减肥成功" the span covers [2,4), which
     * is just "12".
     */
    private Spannable getTextSpannable(String title, String value, String title2) {
        String content = title + value + title2;
        Spannable sp = new SpannableString(content);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), title.length(), title.length() + value.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


}
