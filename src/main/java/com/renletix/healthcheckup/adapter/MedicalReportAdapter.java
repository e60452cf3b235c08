/*
 * Lists medical reports in item_medical_report rows showing the institution name and the
 * examination date.
 */
package com.renletix.healthcheckup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MedicalReportBean;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.List;

public class MedicalReportAdapter extends BaseQuickAdapter<MedicalReportBean,BaseViewHolder> {

    public MedicalReportAdapter(List<MedicalReportBean> mList) {
        super(R.layout.item_medical_report, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalReportBean item) {
        helper.setText(R.id.item_title_tv,item.getInstitutionName());
        // The pattern places literal characters after year, month and day instead of separators
        // such as dashes.
        helper.setText(R.id.time_tv,DateUtils.getDateToString(item.getMedicalExaminationDate(),"yyyy年MM月dd日"));
    }
}
