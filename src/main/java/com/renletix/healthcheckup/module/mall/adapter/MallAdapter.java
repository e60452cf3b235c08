/*
 * Binds each commodity bean to one item_mall_commodity row: the base adapter inflates that layout
 * and calls convert for each row shown, which fills in the picture, title and both prices and
 * wires the buy button for click callbacks.
 */
package com.renletix.healthcheckup.module.mall.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.detail.transformation.GlideHalfRoundTransform;
import com.renletix.healthcheckup.module.mall.bean.CommodityResponseVOBean;

import java.util.List;

public class MallAdapter extends BaseQuickAdapter<CommodityResponseVOBean, BaseViewHolder> {

    /**
     * The list goes to the base class, which keeps it as the adapter's data.
     */
    public MallAdapter( List<CommodityResponseVOBean> data) {
        super(R.layout.item_mall_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityResponseVOBean item) {
        ImageView imageView  = helper.getView(R.id.commodity_iv);
        // Glide loads the picture URL into the row's image view, using the half-round transform
        // built with the row's context and 5.
        Glide.with(helper.itemView.getContext()).load(item.getPictUrl()).apply(RequestOptions.bitmapTransform(new GlideHalfRoundTransform(helper.itemView.getContext(),5))).into(imageView);
        helper.setText(R.id.commodity_intro_tv,item.getTitle());
        // Each price is joined to the currency sign by string concatenation.
        helper.setText(R.id.commodity_discount_tv, "￥"+item.getZkFinalPrice());
        helper.setText(R.id.commodity_original_tv,"￥"+item.getReservePrice());
        // Every row gets this same fixed label, whatever the item.
        helper.setText(R.id.commodity_buy_btn, "已下架");
        // Registers the button with the base adapter so its child-click listener fires for it.
        helper.addOnClickListener(R.id.commodity_buy_btn);

        TextView textView = helper.getView(R.id.commodity_original_tv);
        // setFlags replaces all paint flags, so anti-aliasing must be switched back on next.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

}
