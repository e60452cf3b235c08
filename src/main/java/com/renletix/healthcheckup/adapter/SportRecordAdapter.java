/*
 * Binds each SportStepBean to an item_sport_record row, showing the sport date formatted as
 * month/day by DateUtils and the step count followed by the 步 suffix.
 */
package com.renletix.healthcheckup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.SportStepBean;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.List;

public class SportRecordAdapter extends BaseQuickAdapter<SportStepBean,BaseViewHolder> {
    public SportRecordAdapter(List<SportStepBean> data) {
        super(R.layout.item_sport_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportStepBean item) {
        helper.setText(R.id.date_tv, DateUtils.getDateToString(item.getSportDate(),"MM/dd"));
        // String concatenation turns the step number into text; for example 8000 shows as "8000步".
        helper.setText(R.id.step_tv,item.getStepNum()+"步");
    }
}
