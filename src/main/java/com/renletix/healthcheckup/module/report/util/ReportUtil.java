/*
 * Static helpers that turn report indicator names into display data: an HTML-coloured label with a
 * unit suffix, unit and percentage checks, a status colour, and an icon resource.
 * formatIndicatorName, isWeight and isPercentage test the same two name groups, so a name added to
 * one group must be added to the others for labels and checks to agree.
 */
package com.renletix.healthcheckup.module.report.util;

import android.text.TextUtils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.UnitUtil;

public class ReportUtil{

    /**
     * Returns "" for null or empty input. For the seven names also listed in isWeight, it appends
     * the user unit in parentheses inside a grey font tag. For the single name that isPercentage
     * accepts, it appends IndicatorUnit_Percent. Any other name comes back unchanged. For example,
     * if UnitUtil.getUnit() returns "x", a matching name becomes name + "<font
     * color='#999999'>(x)</font>". The result contains markup, so it must be shown through an
     * HTML-aware text setter.
     */
    public static String formatIndicatorName(String name){
        if (TextUtils.isEmpty(name)) {
            return "";
        }else {
            String userUnit = "(" + UnitUtil.getUnit() + ")";
            if (name.equals("体重") || name.equals("蛋白质") || name.equals("重量")
                    || name.equals("骨量") || name.equals("肌肉") || name.equals("水分")
                    || name.equals("脂肪")) {
                name = name + "<font color='#999999'>" + userUnit + "</font>";
            } else if (name.equals("脂肪率")) {
                // IndicatorUnit_Percent is declared below, but as a static field it is set when
                // the class loads, before any call can reach this line.
                name = name + "<font color='#999999'>" + IndicatorUnit_Percent + "</font>";
            }
            return name;
        }
    }

    /**
     * Public and not final, so any caller can reassign it, which changes the suffix
     * formatIndicatorName adds.
     */
    public static String IndicatorUnit_Percent = "(%)";

    /**
     * Checks the same seven names that formatIndicatorName gives the user unit to, so it is true
     * exactly when that method appends the unit. Null or empty input gives false.
     */
    public static boolean isWeight(String name){
        if (TextUtils.isEmpty(name)) {
            return false;
        }else {
            if (name.equals("体重") || name.equals("蛋白质") || name.equals("重量")
                    || name.equals("骨量") || name.equals("肌肉") || name.equals("水分")
                    || name.equals("脂肪")) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for the one name that formatIndicatorName gives the percent suffix.
     */
    public static boolean isPercentage(String name){
        if (TextUtils.isEmpty(name)) {
            return false;
        }else {
            if (name.equals("脂肪率")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a status label to a hex colour string. Empty or null gives white. Any non-empty label
     * other than the two matched ones falls through to the orange value.
     */
    public static String getColorByName(String name){
        if (TextUtils.isEmpty(name)) {
            return "#ffffff";
        }else {
            if ("标准".equals(name)){
                return "#68d64f";
            }else if ("偏低".equals(name)){
                return "#6288f7";
            } else {
                return "#ff6600";
            }

        }
    }

    /**
     * A null indexName throws NullPointerException here, because toUpperCase is called before any
     * check. Upper-casing lets "bmi" match the "BMI" case; it leaves the Chinese names unchanged.
     * Unmatched names keep the weight icon set just below.
     */
    public static int getIconResIdByIndex(String indexName){
        indexName = indexName.toUpperCase();
        int iconResId = R.mipmap.icon_weight;

        switch (indexName) {
            case "BMI":
                iconResId = R.mipmap.icon_bmi;
                break;
            case "体重":
                iconResId = R.mipmap.icon_weight;
                break;
            case "脂肪":
                iconResId = R.mipmap.icon_fat;
                break;
            case "体脂率":
                iconResId = R.mipmap.icon_body_fat_percentage;
                break;
            case "内脏脂肪":
                iconResId = R.mipmap.icon_visceral_fat;
                break;
            case "肌肉":
                iconResId = R.mipmap.icon_muscle;
                break;
            case "蛋白质":
                iconResId = R.mipmap.icon_protein;
                break;
            case "水分":
                iconResId = R.mipmap.icon_water_content;
                break;
            case "骨量":
                iconResId = R.mipmap.icon_bone_mass;
                break;
            case "基础代谢":
                iconResId = R.mipmap.icon_basal_metabolism;
                break;
            default:
                break;
        }
        return iconResId;
    }
}
