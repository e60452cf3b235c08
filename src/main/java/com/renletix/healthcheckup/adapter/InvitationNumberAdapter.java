/*
 * Lists invitation records in item_invitation rows, one row per bean, showing the mobile field and
 * the register time as a full date with a 24-hour clock down to seconds.
 */
package com.renletix.healthcheckup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.InvitationNumberBean;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.List;

public class InvitationNumberAdapter extends BaseQuickAdapter<InvitationNumberBean,BaseViewHolder> {

    public InvitationNumberAdapter(List<InvitationNumberBean> mList) {
        super(R.layout.item_invitation, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationNumberBean item) {
        helper.setText(R.id.mobile_tv,item.getMobile());
        // HH is the 24-hour hour, so an afternoon registration at one o'clock shows as 13.
        helper.setText(R.id.date_tv,DateUtils.getDateToString(item.getRegisterTime(),"yyyy-MM-dd HH:mm:ss"));
    }
}
