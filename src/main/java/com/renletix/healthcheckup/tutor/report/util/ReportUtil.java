/*
 * Formats indicator names for display and tells whether an indicator is measured in mass units.
 * Both methods match the same seven exact names, so a name added to one list and not the other
 * makes the label and isWeight disagree.
 */
package com.renletix.healthcheckup.tutor.report.util;

import android.text.TextUtils;

import com.renletix.healthcheckup.util.UnitUtil;

public class ReportUtil {

    public static String IndicatorUnit_Percent = "(%)";

    /**
     * 指标名称后加单位
     */
    public static String formatIndicatorName(String IndicatorName) {
        String name;
        // Null or empty input gives "".
        if (TextUtils.isEmpty(IndicatorName)) {
            name="";
        } else {
            // The mass unit is read from UnitUtil on every call, so labels follow the current unit
            // setting.
            String unitStr = "("+UnitUtil.getUnit()+")";

            if (IndicatorName.equals("体重") || IndicatorName.equals("蛋白质") || IndicatorName.equals("重量")
                    || IndicatorName.equals("骨量")|| IndicatorName.equals("肌肉")|| IndicatorName.equals("水分")
                    || IndicatorName.equals("脂肪")) {
                name = IndicatorName +"<font color='#999999'>"+unitStr+"</font>";
            }else if(IndicatorName.equals("脂肪率"))  {
                name = IndicatorName +"<font color='#999999'>"+IndicatorUnit_Percent+"</font>";
            }else {
                name=IndicatorName;
            }
        }
        return name;
    }


    /**
     * Returns true only for the seven names that formatIndicatorName marks with the mass unit.
     */
    public static boolean isWeight(String indicatorName) {
        if (TextUtils.isEmpty(indicatorName)) {
            return false;
        } else {
            if (indicatorName.equals("体重") ||
                    indicatorName.equals("蛋白质") ||
                    indicatorName.equals("重量") ||
                    indicatorName.equals("骨量")||
                    indicatorName.equals("肌肉")||
                    indicatorName.equals("水分")||
                    indicatorName.equals("脂肪")) {
                return true;
            }
            return false;
        }
    }

}
