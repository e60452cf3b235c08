/*
 * Lists visitors with a gender-based avatar and name. In edit mode a row shows edit and delete
 * controls instead of its arrow, and clicks on them are reported through the library's child-click
 * callback.
 */
package com.renletix.healthcheckup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.VisitorBean;

import java.util.List;

public class VisitorAdapter extends BaseQuickAdapter<VisitorBean, BaseViewHolder> {
    /**
     * setEdit only stores the flag; rows already on screen change only when they are bound again.
     */
    boolean isEdit = false;

    public VisitorAdapter(List<VisitorBean> data) {
        super(R.layout.item_visitor, data);

    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    @Override
    protected void convert(BaseViewHolder helper, VisitorBean item) {

        // isSex() true selects the boy icon, and false selects the girl icon.
        if (item.isSex()) {
            helper.setImageResource(R.id.head_iv, R.mipmap.visitor_icon_boy);
        } else {
            helper.setImageResource(R.id.head_iv, R.mipmap.visitor_icon_girl);
        }

        helper.setText(R.id.name_tv, item.getUsername());

        ImageView next_iv = helper.getView(R.id.next_iv);
        LinearLayout layout_edt = helper.getView(R.id.layout_edt);
        if (isEdit) {
            next_iv.setVisibility(View.GONE);
            layout_edt.setVisibility(View.VISIBLE);
            // The edit and delete controls report clicks only while edit mode is on.
            helper.addOnClickListener(R.id.edt_tv);
            helper.addOnClickListener(R.id.del_tv);
        } else {
            next_iv.setVisibility(View.VISIBLE);
            layout_edt.setVisibility(View.GONE);
        }
    }
}
