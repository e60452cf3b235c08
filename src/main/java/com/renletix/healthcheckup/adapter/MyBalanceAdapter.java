/*
 * Lists available scales with an icon and a name, and checks only the row whose BleEnum equals the
 * adapter's bleEnum field.
 */
package com.renletix.healthcheckup.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MyBalanceBean;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;

import java.util.List;

public class MyBalanceAdapter extends BaseQuickAdapter<MyBalanceBean,BaseViewHolder> {
    /**
     * The current selection, set directly by the caller. Null leaves every row unchecked, and a
     * new value shows only once rows bind again.
     */
    public BleBalanceManager.BleEnum bleEnum;

    public MyBalanceAdapter(List<MyBalanceBean> mList) {
        super(R.layout.item_my_balance, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBalanceBean item) {
        helper.setImageResource(R.id.icon,item.getResId());
        helper.setText(R.id.name_tv,item.getName());

        CheckBox balanceCb= (CheckBox) helper.getView(R.id.balance_cb);
        // Cleared first because rows are recycled, or a view reused from the selected row would
        // stay checked.
        balanceCb.setChecked(false);
        if(bleEnum!=null && bleEnum==item.getBleEnum()){
            balanceCb.setChecked(true);
        }
    }
}
