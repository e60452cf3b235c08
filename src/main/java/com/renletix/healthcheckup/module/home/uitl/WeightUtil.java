/*
 * Weight checks based on values held in HTApp: whether a measurement differs from the stored
 * weight by more than 5, and the lowest weight allowed for the user's height at a BMI of 16.5.
 */
package com.renletix.healthcheckup.module.home.uitl;

import com.renletix.healthcheckup.global.HTApp;

public class WeightUtil {

    /**
     *
     * @param weight  测量体重
     * @return  当前输入体重是否异常，
     *  {@link Boolean#TRUE}
     *  {@link Boolean#FALSE}
     */
    public static boolean isWeightError(double weight){
        // 当前体重大于10时，测量值与当前体重相差超过5即视为异常
        if (weight >0 && HTApp.weight > 10){
            try {
                double difference = Double.valueOf(weight) - HTApp.weight;
                if (difference > 5 || (difference <-5)){
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    public static int getMinWeight(){
        int minWeight = 1;
        if (HTApp.mUserInfo != null){
            // 按 BMI 16.5 计算最低体重
            float h = Float.valueOf(HTApp.mUserInfo.getHeight()/100f);
            // The height is divided by 100 and the result truncated, so a height of 170 gives 16.5
            // × 1.7 × 1.7 = 47.685, which becomes 47.
            int minW = (int)(16.5f*h*h);
            return minW;
        }
        return minWeight;
    }

}
