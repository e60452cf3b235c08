/*
 * Keeps the weight-plan inputs (original weight, target weight and day count) as strings in one
 * lazily created shared instance. It converts the weights for upload and checks that the target is
 * below the original weight. It also collects activities so that clearActivity can finish them
 * together.
 */
package com.renletix.healthcheckup.module.home.plan.util;

import android.app.Activity;

import com.renletix.healthcheckup.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 健身计划shi
 */
public class PlanUtil {
    List<Activity> activities = new ArrayList<>();
    private static PlanUtil newInstance;
    private String targetWeight;
    private String useDay;
    private String originalWeight;

    /**
     * Created on the first call and returned on every later call, so values set on one screen are
     * seen by later screens until they are overwritten.
     */
    public static PlanUtil newInstance() {
        if (newInstance == null) {
            newInstance = new PlanUtil();
        }
        return newInstance;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getUseDay() {
        return useDay;
    }

    public void setUseDay(String useDay) {
        this.useDay = useDay;
    }

    public String getOriginalWeight() {
        return originalWeight;
    }

    public void setOriginalWeight(String originalWeight) {
        this.originalWeight = originalWeight;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public String getUploadTargetWeight() {
        // When UnitUtil.isKG() is false, the stored value is parsed and halved, so "130" returns
        // "65.0". A null or unparseable value falls through to the stored string unchanged.
        if (!UnitUtil.isKG()) {
            try {
                double i = Double.valueOf(targetWeight);
                return i / 2 + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return targetWeight;
    }


    public String getUploadOriginalWeight() {
        if (!UnitUtil.isKG()) {
            try {
                double i = Double.valueOf(originalWeight);
                return i / 2 + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return originalWeight;
    }

    public void clearActivity() {
        if (activities != null) {
            for (Activity activity : activities) {
                // Activities that are already finishing are skipped, and the list is emptied
                // afterwards so a later call does not touch them again.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            activities.clear();
        }
    }

    /**
     * 是否可以下一步
     */
    public boolean canNext() {

        // Returns true only when both values parse and the target is strictly below the original:
        // original 70 and target 65 give true, while equal, null or non-numeric values give false.
        try {
            double i2 = Double.valueOf(originalWeight);
            double i = Double.valueOf(targetWeight);
            if (i < i2) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
