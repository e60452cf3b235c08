/*
 * Holds one abnormal-weight result: two double amounts, each with its own rising flag. The plain
 * accessors do no checks, so an unset amount reads 0.0 and an unset flag reads false.
 */
package com.renletix.healthcheckup.bean;

public class AbnormalWeightBean {
    //异常体重
    private double abnormalWeight;
    //异常体脂率
    private double abnormalFat;
    //体重状态是否上升
    private boolean ifWeightUp;
    //体脂率状态是否上升
    private boolean ifFatUp;

    public double getAbnormalWeight() {
        return abnormalWeight;
    }

    public void setAbnormalWeight(double abnormalWeight) {
        this.abnormalWeight = abnormalWeight;
    }

    public double getAbnormalFat() {
        return abnormalFat;
    }

    public void setAbnormalFat(double abnormalFat) {
        this.abnormalFat = abnormalFat;
    }

    /**
     * Boolean getters keep the is prefix in front of the field name, so bean tools see the
     * property as ifWeightUp.
     */
    public boolean isIfWeightUp() {
        return ifWeightUp;
    }

    public void setIfWeightUp(boolean ifWeightUp) {
        this.ifWeightUp = ifWeightUp;
    }

    public boolean isIfFatUp() {
        return ifFatUp;
    }

    public void setIfFatUp(boolean ifFatUp) {
        this.ifFatUp = ifFatUp;
    }
}
