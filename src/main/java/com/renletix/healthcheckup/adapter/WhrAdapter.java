/*
 * Lists waist and hip records with their creation time. In edit mode each row's trailing icon
 * becomes a delete button that reports clicks, and otherwise it shows a next arrow.
 * getCenterSpannable colours the two measurements blue.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WhrBean;

import java.util.List;

public class WhrAdapter extends BaseQuickAdapter<WhrBean, BaseViewHolder> {

    /**
     * The flag is read only in convert, so a change appears only after the rows are bound again.
     */
    private boolean isEdit;

    public WhrAdapter(List<WhrBean> data) {
        super(R.layout.item_entry_body, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WhrBean item) {
        helper.setText(R.id.body_title_tv, getCenterSpannable(item.getWaist() + "cm", item.getHipline() + "cm"));
        helper.setText(R.id.time_tv, item.getCreateTime());

        ImageView btn_del = helper.getView(R.id.btn_del);
        // The delete icon and its click registration apply only in edit mode.
        if (isEdit) {
            btn_del.setImageResource(R.mipmap.entry_body_delete);
            helper.addOnClickListener(R.id.btn_del);
        } else {
            btn_del.setImageResource(R.mipmap.ic_next);
        }


    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * "腰围 " is 3 chars and the gap "    臀围 " is 7. With "75cm" and "90cm" the spans are [3,7) and
     * [14,18) of an 18-char string.
     */
    private Spannable getCenterSpannable(String wiast, String hingl) {
        String content = "腰围 " + wiast + "    臀围 " + hingl;
        Spannable sp = new SpannableString(content);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), 3, 3 + wiast.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), 3 + wiast.length() + 7, 3 + wiast.length() + 7 + hingl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
