/*
 * Binds promoted product rows. The image is loaded with Glide from a URL, or a local placeholder
 * is used when there is none. Each row also shows a title, a ¥ price formatted to two decimals,
 * and a struck-through original price. The share button is registered as a child click target for
 * the host's listener.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ExtensionBean;
import com.renletix.healthcheckup.util.FormatUtil;

import java.util.List;

public class ExtensionAdapter extends BaseQuickAdapter<ExtensionBean, BaseViewHolder> {

    public ExtensionAdapter(List<ExtensionBean> data) {
        super(R.layout.item_extension, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionBean item) {

        ImageView imgIv = helper.getView(R.id.image);
        // An empty or null URL sets the local placeholder, so a recycled row never keeps the
        // previous item's picture.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(helper.itemView.getContext()).load(item.getImgUrl()).into(imgIv);
        } else {
            imgIv.setImageResource(R.mipmap.icon_temp);
        }
        // An empty title is written as "" explicitly so text left from a recycled row is cleared.
        if(!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.content_tv, item.getTitle());
        }else {
            helper.setText(R.id.content_tv, "");
        }

        helper.setText(R.id.price_tv, "¥" + FormatUtil.formatNum2Point(item.getPrice()));

        TextView priceTv = helper.getView(R.id.origin_tv);
        // setFlags replaces the paint's whole flag set with strike-through only. The flag is
        // applied on every bind, whether or not the view is shown.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if(TextUtils.isEmpty(item.getOrigin())){
            priceTv.setVisibility(View.GONE);
        } else {
            // The original price is printed as received, not passed through formatNum2Point like
            // the sale price. For example, an origin of "199" shows as "¥199".
            priceTv.setText("¥" + item.getOrigin());

            priceTv.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.share_btn);

    }
}
