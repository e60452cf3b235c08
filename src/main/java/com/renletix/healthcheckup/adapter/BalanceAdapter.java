/*
 * Binds balance transaction rows. Each row gets an icon chosen from the transaction type, a title,
 * the amount formatted by FormatUtil.formatNum2Point, and a date.
 */
package com.renletix.healthcheckup.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BalanceBean;
import com.renletix.healthcheckup.util.FormatUtil;

import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<BalanceBean, BaseViewHolder> {

    public BalanceAdapter(List<BalanceBean> data) {
        super(R.layout.item_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean item) {
        ImageView imgIv = helper.getView(R.id.icon_head);

        // The reward icon is set before the type is checked. A type that matches none of the
        // cases, and a recycled holder, therefore still shows a defined icon.
        imgIv.setImageResource(R.mipmap.icon_balance_reward);

        // Map the transaction type to an icon index
        int iconResId = -1;
        String tranType = item.getTransactionType();
        // A String switch throws NullPointerException when getTransactionType returns null.
        // Strings are matched exactly and are case-sensitive.
        switch (tranType) {
            case "REGISTRY_FIRST_LEVEL":
                iconResId = 0;
                break;
            case "REGISTRY_SECOND_LEVEL":
                iconResId = 1;
                break;
            case "SERVICE":
                iconResId = 2;
                break;
            case "DISTRIBUTION":
                iconResId = 3;
                break;
        }
        // An index of -1 (unmatched type) hits no case and keeps the default icon. For example,
        // "SERVICE" maps to 2 and shows the health icon, and "DISTRIBUTION" maps to 3 and shows
        // the reward icon, which is the same as the default.
        switch (iconResId) {
            case 0:
                imgIv.setImageResource(R.mipmap.icon_balance_one_res);
                break;
            case 1:
                imgIv.setImageResource(R.mipmap.icon_balance_tow_res);
                break;
            case 2:
                imgIv.setImageResource(R.mipmap.icon_balance_health);
                break;
            case 3:
                imgIv.setImageResource(R.mipmap.icon_balance_reward);
                break;

        }

        // The title text comes from getTransactionalType, which is a different getter from the
        // getTransactionType used to choose the icon.
        helper.setText(R.id.title_tv, item.getTransactionalType());
        helper.setText(R.id.value_tv, FormatUtil.formatNum2Point(item.getMoney()));
        helper.setText(R.id.date_tv, item.getDate());

    }
}
