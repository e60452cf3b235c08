/*
 * Fills a picture grid in which each item is either the add tile or a chosen image. The add tile
 * shows a fixed icon with its delete button gone, while an image loads from its path with the
 * delete button shown. Both views are registered for child clicks on every row.
 */
package com.renletix.healthcheckup.module.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MedicalReportImageBean;

import java.util.List;

public class DynamicImageAdapter extends BaseQuickAdapter<MedicalReportImageBean, BaseViewHolder> {

    public DynamicImageAdapter(List<MedicalReportImageBean> data) {
        super(R.layout.item_dynamic_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalReportImageBean item) {
        ImageView btnDel = helper.getView(R.id.btn_del);
        // Setting visibility in both branches stops a recycled row from keeping the delete-button
        // state of an earlier item.
        if (item.isAdd()) {
            helper.setImageResource(R.id.report_iv, R.mipmap.icon_add);
            btnDel.setVisibility(View.GONE);
        } else {
            ImageView ivImage = helper.getView(R.id.report_iv);

            Glide.with(helper.itemView.getContext())
                    .load(item.getImagePath())
                    .into(ivImage);
            btnDel.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.btn_del);
        helper.addOnClickListener(R.id.report_iv);
    }
}
