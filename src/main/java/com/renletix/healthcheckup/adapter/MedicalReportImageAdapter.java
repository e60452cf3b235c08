/*
 * Backs an editable list of report images. An item flagged isAdd shows an add icon and no delete
 * button, and every other item loads its image path through Glide and shows the delete button. The
 * image and the delete button are both registered as child click targets, so the host tells a
 * delete tap from an image or add tap by the clicked view's id.
 */
package com.renletix.healthcheckup.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MedicalReportImageBean;

import java.util.List;

public class MedicalReportImageAdapter extends BaseQuickAdapter<MedicalReportImageBean, BaseViewHolder> {
    public MedicalReportImageAdapter(List<MedicalReportImageBean> mList) {
        super(R.layout.item_medical_report_image, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalReportImageBean item) {
        ImageView btnDel = (ImageView) helper.getView(R.id.btn_del);
        // Visibility is set on both branches, so a recycled view shows the delete button only on
        // real images.
        if (item.isAdd()) {
            helper.setImageResource(R.id.report_iv, R.mipmap.icon_add);
            btnDel.setVisibility(View.GONE);
        } else {
            ImageView reportIv = (ImageView) helper.getView(R.id.report_iv);
            Glide.with(helper.itemView.getContext()).load(item.getImagePath()).into(reportIv);
            btnDel.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.btn_del);
        helper.addOnClickListener(R.id.report_iv);
    }
}
