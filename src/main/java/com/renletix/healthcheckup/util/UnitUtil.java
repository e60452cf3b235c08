/*
 * Keeps the user's weight unit under KEY_UNIT, false by default meaning jin, and converts kilogram
 * values for display in that unit.
 */
package com.renletix.healthcheckup.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class UnitUtil {

    /**
     * true， 公斤； false， 斤
     */
    public static boolean isKG() {

        return SPUtils.getInstance().getBoolean("KEY_UNIT",false);
    }

    public static void setKG(boolean isKG){
        SPUtils.getInstance().put("KEY_UNIT",isKG);
    }

    public static String getUnit(){
        if(isKG()){
            return "Kg";
        }else{
            return "斤";
        }
    }

    public static double getValue(double v){
        if(isKG()){
            return  v;
        }else{
            // One kilogram is two jin, so 60 kg shows as 120.
            return v * 2;
        }
    }

    public static double getValue(String v){
        // Empty or unparsable text yields 0.
        if(TextUtils.isEmpty(v)){
            return 0;
        }
        try {
            return getValue(Double.valueOf(v));
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
}
