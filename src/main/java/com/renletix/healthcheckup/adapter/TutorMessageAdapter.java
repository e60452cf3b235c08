/*
 * Binds a mixed list of date header rows and message rows, choosing the layout from each bean's
 * item type. Header rows show a formatted creation time, and message rows show title, content and
 * a red dot when the message is unread.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorMessageBean;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.List;

public class TutorMessageAdapter extends BaseMultiItemQuickAdapter<TutorMessageBean, BaseViewHolder> {


    public TutorMessageAdapter(List<TutorMessageBean> data) {
        super(data);
        // 2: message item, 1: date header
        addItemType(2, R.layout.item_message);
        addItemType(1, R.layout.item_message_date);

    }


    @Override
    protected void convert(BaseViewHolder helper, TutorMessageBean item) {


        switch (helper.getItemViewType()) {
            case 1:
                // DateUtils formats the bean's creation time as the header text; header rows use
                // only this field.
                helper.setText(R.id.date_tv, DateUtils.getCustomStr(item.getCreateTime()));
                break;
            case 2: {
                TextView view = helper.getView(R.id.msg_title_tv);
                // The dot needs explicit bounds, because setCompoundDrawables draws a drawable
                // only inside its bounds.
                Drawable right = helper.itemView.getContext().getResources().getDrawable(R.mipmap.icon_small_red_dot);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                // Both branches set the drawables, so a recycled row never keeps a dot from an
                // unread message.
                if (item.isHaveRead()) {
                    view.setCompoundDrawables(null, null, null, null);
                } else {
                    view.setCompoundDrawables(right, null, null, null);
                }
                helper.setText(R.id.msg_title_tv, item.getTitle());
                helper.setText(R.id.sub_title_tv, item.getContent());
            }
            break;
        }
    }
}
