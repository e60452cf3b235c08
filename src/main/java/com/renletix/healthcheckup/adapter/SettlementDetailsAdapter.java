/*
 * Binds each BalanceBean to an item_settlement_details row showing a transaction icon, a title, a
 * signed amount in the item's color, the order number, the order state and the date. The icon is
 * picked from the transaction type string. The amount's sign comes from the income flag, not from
 * the stored money.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BalanceBean;
import com.renletix.healthcheckup.util.FormatUtil;

import java.util.List;

public class SettlementDetailsAdapter extends BaseQuickAdapter<BalanceBean, BaseViewHolder> {
    public SettlementDetailsAdapter(List<BalanceBean> data) {
        super(R.layout.item_settlement_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean item) {
        ImageView icon = (ImageView) helper.getView(R.id.icon);
        // The default icon is set first, so a recycled row whose type matches none of the four
        // cases below does not keep the previous row's icon.
        icon.setImageResource(R.mipmap.icon_balance_reward);
        // A string switch throws NullPointerException if the transaction type is null.
        switch (item.getTransactionType()) {
            case "DISTRIBUTION":
                icon.setImageResource(R.mipmap.icon_balance_reward);
                break;
            case "REGISTRY_FIRST_LEVEL":
                icon.setImageResource(R.mipmap.icon_balance_one_res);
                break;
            case "REGISTRY_SECOND_LEVEL":
                icon.setImageResource(R.mipmap.icon_balance_tow_res);
                break;
            case "SERVICE":
                icon.setImageResource(R.mipmap.icon_balance_health);
                break;
        }
        helper.setText(R.id.title_tv, item.getTransactionalType());
        // The "+" or "-" prefix follows isIfIncome only and is placed before the text that
        // formatNum2Point returns.
        if (item.isIfIncome()){
            helper.setText(R.id.money_tv, "+"+FormatUtil.formatNum2Point(item.getMoney()));
        }else{
            helper.setText(R.id.money_tv, "-"+FormatUtil.formatNum2Point(item.getMoney()));
        }
        // getTypeColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or the
        // bind throws.
        helper.setTextColor(R.id.money_tv, Color.parseColor(item.getTypeColor()));
        helper.setText(R.id.order_no_tv, item.getOrderNo());
        helper.setText(R.id.order_state_tv, item.getOrderState());
        helper.setText(R.id.create_time_tv, item.getDate());
    }
}
