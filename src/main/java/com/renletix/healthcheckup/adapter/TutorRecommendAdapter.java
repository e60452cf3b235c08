/*
 * Binds recommended success stories with cover image, place, name, age, length of the programme in
 * days and weight before and after. The cover URL is stored on the image view so that rebinding
 * the same story does not start a new load.
 */
package com.renletix.healthcheckup.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorRecommendBean;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.List;

public class TutorRecommendAdapter extends BaseQuickAdapter<TutorRecommendBean, BaseViewHolder> {

    public TutorRecommendAdapter(List<TutorRecommendBean> data) {
        super(R.layout.item_tutor_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TutorRecommendBean item) {
        ImageView icon = helper.getView(R.id.icon);
        // There are three cases. A new non-null URL is stored as the tag and loaded. A null URL is
        // still passed to Glide with the error image set, so the view does not keep a recycled
        // row's old cover. A URL equal to the tag does nothing.
        if (item.getCoverImage() != null && !item.getCoverImage().equals(icon.getTag(R.id.itemView))) {
            icon.setTag(R.id.itemView, item.getCoverImage());
            Glide.with(helper.itemView.getContext()).load(item.getCoverImage())
                    .apply(new RequestOptions().error(R.mipmap.icon_placeholder_image))
                    .into(icon);
        } else if (item.getCoverImage() == null) {
            Glide.with(helper.itemView.getContext()).load(item.getCoverImage())
                    .apply(new RequestOptions().error(R.mipmap.icon_placeholder_image))
                    .into(icon);
        }

        helper.setText(R.id.address_tv, item.getAddressName());
        helper.setText(R.id.name_tv, item.getName());
        // Age is shown with the 岁 suffix and the programme length with the 天 suffix.
        helper.setText(R.id.age_tv, item.getAge() + "岁");

        helper.setText(R.id.reduce_fat_cycle_tv, item.getUseTime() + "天");
        // Before and after weights go through the same UnitUtil value-and-unit pair, so both show
        // in one unit.
        helper.setText(R.id.before_fat_reduction_tv, UnitUtil.getValue(item.getChangeWeightAgo()) + UnitUtil.getUnit());
        helper.setText(R.id.after_fat_reduction_tv, UnitUtil.getValue(item.getChangeWeightAfter()) + UnitUtil.getUnit());
    }
}
