/*
 * Binds body-measurement history rows. The date comes from createTime, formatted as "yy/MM/dd
 * HH:mm". Weight and fat are converted by UnitUtil into the current unit, and the body fat ratio
 * is shown with a percent sign. The measure type selects the source marker: a manual-entry label
 * or a device icon.
 */
package com.renletix.healthcheckup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HistoryRecordItemBean;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.List;

public class HistoryRecordAdapter extends BaseQuickAdapter<HistoryRecordItemBean, BaseViewHolder> {

    /**
     * These are the measureType codes that convert switches on. Code 1 shows the manual-entry
     * text, and codes 2 to 6 each show their own icon.
     */
    public static final int MANUAL = 1;
    public static final int LEXIN = 2;
    public static final int TONGFANG = 3;
    public static final int ASWING = 4;
    public static final int YUNKANGBAO = 5;
    public static final int YOLANDA = 6;

    public HistoryRecordAdapter(List<HistoryRecordItemBean> data) {
        super(R.layout.item_history_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryRecordItemBean item) {
        helper.setText(R.id.item_date, DateUtils.getDateToString(item.getCreateTime(), "yy/MM/dd HH:mm"));
        // A zero value counts as "not measured" and shows "-". Weight is printed without a unit
        // because unit_tv shows it separately, while fat appends UnitUtil.getUnit() inline.
        helper.setText(R.id.item_weight, item.getWeight() == 0 ? "-" : UnitUtil.getValue(item.getWeight())+"");
        helper.setText(R.id.item_fat, item.getFat()==0?"-":UnitUtil.getValue(item.getFat())+UnitUtil.getUnit());
        // The ratio is not unit-converted. It is printed as is with "%" appended, and a zero ratio
        // shows "-".
        helper.setText(R.id.item_fat_rate, item.getBodyFatRatio() == 0? "-" : item.getBodyFatRatio()+"%");
        helper.setText(R.id.unit_tv, UnitUtil.getUnit());
        ImageView icon = helper.getView(R.id.icon);
        TextView tvManual = helper.getView(R.id.manual_entry_tv);
        // Both markers are hidden before the switch so recycled rows start clean. An unknown
        // measure type, which matches no case, ends with neither marker visible.
        tvManual.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);

        switch (item.getMeasureType()) {
            case MANUAL:
                //手动录入
                tvManual.setVisibility(View.VISIBLE);
                break;
            case LEXIN:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.icon_item_lx);
                break;

            case TONGFANG:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.icon_htz);
                break;
            case ASWING:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.icon_aswing);
                //ASWING
                break;
            case YUNKANGBAO:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.icon_yunkangbao);
                //云康宝
                break;
            case YOLANDA:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.icon_yolanda);
                //YOLANDA
                break;

        }
    }
}
