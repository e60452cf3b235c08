/*
 * Lists plans in item_plan rows, each showing a start-end date range, a sentence with the planned
 * days and expected reduction highlighted, a status badge and a target icon. getCenterSpannable
 * builds that sentence and converts the weight through UnitUtil into the current unit. setHistory
 * makes every row use the finished target icon once the rows bind again.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.PlanNotFinishBean;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.List;

public class PlanAdapter extends BaseQuickAdapter<PlanNotFinishBean,BaseViewHolder> {


    public PlanAdapter(List<PlanNotFinishBean> mList) {
        super(R.layout.item_plan, mList);
    }
    /**
     * When true, rows use the finished icon even for plans that report isPlaning.
     */
    private boolean isHistory ;
    @Override
    protected void convert(BaseViewHolder helper, PlanNotFinishBean item) {
        helper.setText(R.id.item_date_tv,item.getStartTime()+"-"+item.getEndTime());
        helper.itemView.getContext();
        FormatUtil.formatNum(UnitUtil.getValue(item.getExceptReduceWeight()));
        helper.setText(R.id.item_title_tv,getCenterSpannable(item.getUsedDays()+"",item.getExceptReduceWeight()));
        TextView statusTv=helper.getView(R.id.item_status);
        // The default badge background, kept for status 0 and any status not listed. Statuses -1
        // and 1 replace it below, and an unlisted status also sets no text.
        statusTv.setBackgroundResource(R.mipmap.plan_status_background);
        switch (item.getStatus()){
            case -1:
                statusTv.setBackgroundResource(R.mipmap.plan_unfinish_status);
                statusTv.setText(R.string.plan_status_unfinish);
                break;
            case 0:
                statusTv.setText(R.string.plan_status_ing);
                break;
            case 1:
                statusTv.setBackgroundResource(R.mipmap.plan_finish_status);
                statusTv.setText(R.string.plan_status_finish);
                break;
        }
        ImageView itemIconIv=helper.getView(R.id.item_icon_iv);
        // The in-progress icon needs both a list that is not history and a plan that reports
        // isPlaning.
        if(!isHistory&&item.isPlaning()){
            itemIconIv.setImageResource(R.mipmap.plan_ing_target);
        }else{
            itemIconIv.setImageResource(R.mipmap.plan_finish_target);
        }
    }
    public void setHistory(boolean isHistory){
        this.isHistory=isHistory;
    }

    /**
     * Spans are placed by character counts: the prefix is two characters, so the days start at 2,
     * and the word after the days is three characters, so the weight starts at days.length()+5.
     * With days "30" and kgStr "2.5", indexes 0-1 hold the prefix, 2-3 the days, 4-6 the word and
     * 7-9 the weight, giving spans [2,4) and [7,10). The unit is left uncolored.
     */
    private Spannable getCenterSpannable(String days,double kg){
        String unitStr = UnitUtil.getUnit();
        String kgStr=FormatUtil.formatNum(UnitUtil.getValue(kg));
        String centerStr = "计划"+days + "天减脂"+ kgStr+unitStr;
        Spannable word = new SpannableString(centerStr);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a span edge from picking up the
        // highlight.
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")), 2, days.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#3D9FF9")),  days.length() +2+3, days.length() +2+3+kgStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }
}
