/*
 * Binds each StudentsUserBean to an item_student row: a title from the remark or nickname, an info
 * line, an avatar, a sex icon, and a block with the changes in weight, fat and fat rate. The sex
 * is a nullable Boolean with three outcomes (null, true, false) that drive both the avatar loading
 * and the title's right-hand icon. With no reduce indicators the block is hidden and an
 * empty-state view is shown. Otherwise each indicator is written as a signed number whose digits
 * take the indicator's color and whose unit is smaller.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.StudentDetailReduceIndicators;
import com.renletix.healthcheckup.bean.StudentsUserBean;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.List;

public class StudentsUserAdapter extends BaseQuickAdapter<StudentsUserBean, BaseViewHolder> {
    public StudentsUserAdapter(List<StudentsUserBean> data) {
        super(R.layout.item_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentsUserBean item) {
        helper.setText(R.id.item_title_tv,item.getNickname());
        // A non-empty remark overrides the nickname; TextUtils.isEmpty treats null and "" alike,
        // so either falls back to the nickname.
        if(!TextUtils.isEmpty(item.getRemark())){
            helper.setText(R.id.item_title_tv,item.getRemark());
        }else{
            helper.setText(R.id.item_title_tv,item.getNickname());
        }
        helper.setText(R.id.item_info_tv,item.getInfo());
        String avatar = item.getAvatar();
        ImageView avatarIv = helper.itemView.findViewById(R.id.item_avatar_iv);
        // A null sex takes the default-image path; otherwise setHeadView receives the avatar
        // string together with the sex.
        if (item.getSex() == null) {
            BitmapUtil.setDefaultImageView(helper.itemView.getContext(), item.getSex(), false, avatarIv);
        } else {
            BitmapUtil.setHeadView(helper.itemView.getContext(), avatar, item.getSex(),
                    false, avatarIv);
        }
        TextView title=helper.itemView.findViewById(R.id.item_title_tv);
        // The female icon is the default: a null sex switches to a transparent drawable and true
        // to the male icon, so false keeps the female icon.
        Drawable drawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.icon_female);
        if(item.getSex()==null) {
            drawable = helper.itemView.getContext().getResources().getDrawable(R.drawable.android_transparent);
        }else if(item.getSex()){
            drawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.icon_me_male);
        }

        // Bounds are required before setCompoundDrawables; the icon sits to the right of the
        // title.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        title.setCompoundDrawables(null,null,drawable,null);

        LinearLayout contentLayout=helper.getView(R.id.content_layout);
        TextView emptyTV=helper.getView(R.id.item_empty);
        List<StudentDetailReduceIndicators> reduceIndicatorVOS=item.getReduceIndicatorVOS();
        // Both views are set in each branch because rows are recycled, and either may have been
        // hidden by an earlier item.
        if(reduceIndicatorVOS==null||reduceIndicatorVOS.isEmpty()){
            contentLayout.setVisibility(View.GONE);
            emptyTV.setVisibility(View.VISIBLE);
        }else{
            contentLayout.setVisibility(View.VISIBLE);
            emptyTV.setVisibility(View.GONE);
            String str="";
            TextView weightTv=helper.getView(R.id.weight_tv);
            TextView fatTv=helper.getView(R.id.fat_tv);
            TextView fatRateTv=helper.getView(R.id.fat_rate_tv);
            // The three value views are cleared first, so a recycled row never shows another
            // student's numbers for indicators missing from this list.
            weightTv.setText("");
            fatTv.setText("");
            fatRateTv.setText("");
            // Each indicator fills its own view. A name other than 1 to 3 is ignored, and an
            // indicator missing from the list leaves its view empty.
            for (int i=0;i<reduceIndicatorVOS.size();i++){
                StudentDetailReduceIndicators indicators=reduceIndicatorVOS.get(i);
                // 1: weight, 2: fat, 3: fat rate
                switch (indicators.getIndicatorName()){
                    case 1:
                        // Weight uses UnitUtil's converted value and unit. A reduceStatus of 1
                        // adds "+", both -1 and 0 add "-", and any other status leaves the number
                        // unsigned. For example, a converted value of 2.5 with status -1 gives
                        // "-2.5" followed by UnitUtil.getUnit().
                        str=""+UnitUtil.getValue(indicators.getReduceValue());
                        switch (indicators.getReduceStatus()){
                            case 1:
                                str="+"+str;
                                break;
                            case -1:
                            case 0:
                                str="-"+str;
                                break;
                        }
                        weightTv.setText(getCenterSpannable(str,indicators.getColor(),UnitUtil.getUnit()));
                        break;
                    case 2:
                        // Fat follows the same unit conversion and sign rule as weight.
                        str=""+UnitUtil.getValue(indicators.getReduceValue());
                        switch (indicators.getReduceStatus()){
                            case 1:
                                str="+"+str;
                                break;
                            case -1:
                            case 0:
                                str="-"+str;
                                break;
                        }
                        fatTv.setText(getCenterSpannable(str,indicators.getColor(),UnitUtil.getUnit()));
                        break;
                    case 3:
                        // The fat rate is shown unconverted, with "%" as its unit.
                        str=""+indicators.getReduceValue();
                        switch (indicators.getReduceStatus()){
                            case 1:
                                str="+"+str;
                                break;
                            case -1:
                            case 0:
                                str="-"+str;
                                break;
                        }
                        fatRateTv.setText(getCenterSpannable(str,indicators.getColor(),"%"));
                        break;
                }
            }
        }

    }
    /**
     * Splits num+unit into two spans. The number, from 0 to num.length(), takes the parsed color,
     * and the unit, from num.length() to the end, is sized to 10 dp because the true flag means
     * dip. For example, num "-2.5" with unit "%" gives "-2.5%", with characters 0 to 3 colored and
     * character 4 at 10 dp.
     */
    private Spannable getCenterSpannable(String num,String color,String unit){
        String s=num+unit;
        Spannable spannable=new SpannableString(s);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)),0,num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(10,true),num.length(),s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }
}
