/*
 * Shows a report's images, one per string, with Glide loading each string into the row's image
 * view.
 */
package com.renletix.healthcheckup.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;

import java.util.List;

public class MedicalReportDetailImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public MedicalReportDetailImageAdapter(List<String> mList) {
        super(R.layout.item_medical_report_detail_image, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView reportIv= (ImageView) helper.getView(R.id.report_iv);
        // Glide is given the item view's context, so the load follows that context's lifecycle.
        Glide.with(helper.itemView.getContext()).load(item).into(reportIv);
        // Taps on the image go to the adapter's item-child click listener, which receives the row
        // position and so identifies the tapped image.
        helper.addOnClickListener(R.id.report_iv);

    }
}
