// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): the figures ScalesUtils works out
// from a scale's weight and impedance and the person's profile (masses in kg).
package cn.com.bodivis.scalelib.bean;

public class EvaluationResultBean {
    private double weight, bmi, fatPercentage, fatWeight, waterWeight, muscleWeight, proteinWeight,
            boneWeight, bmr, visceralFatPercentage;

    public void set(double weight, double bmi, double fatPercentage, double fatWeight, double waterWeight,
                    double muscleWeight, double proteinWeight, double boneWeight, double bmr, double visceralFat) {
        this.weight = weight;
        this.bmi = bmi;
        this.fatPercentage = fatPercentage;
        this.fatWeight = fatWeight;
        this.waterWeight = waterWeight;
        this.muscleWeight = muscleWeight;
        this.proteinWeight = proteinWeight;
        this.boneWeight = boneWeight;
        this.bmr = bmr;
        this.visceralFatPercentage = visceralFat;
    }

    public double getWeight() {
        return weight;
    }

    public double getBMI() {
        return bmi;
    }

    public double getFatPercentage() {
        return fatPercentage;
    }

    public double getFatWeight() {
        return fatWeight;
    }

    public double getWaterWeight() {
        return waterWeight;
    }

    public double getMuscleWeight() {
        return muscleWeight;
    }

    public double getProteinWeight() {
        return proteinWeight;
    }

    public double getBoneWeight() {
        return boneWeight;
    }

    public double getBmr() {
        return bmr;
    }

    public double getVisceralFatPercentage() {
        return visceralFatPercentage;
    }
}
