// Stand-in helper for the scale SDK stand-ins (Bodivis, Lifesense, QN): body figures from weight,
// impedance, height, age and sex. Fat-free mass and body water: Sun et al. 2003; skeletal muscle:
// Janssen et al. 2000; BMR: Katch-McArdle; bone and other mineral: reference-man shares of
// fat-free mass (5.6 % and 6.8 %); protein: fat-free mass less water and mineral; visceral fat:
// a 1-30 rating from fat % and age. Without impedance only weight and BMI are known.
package cn.com.bodivis.scalelib.scale;

public final class BodyComposition {
    public final double weight, bmi;
    public double fatRatio, fatMass, waterRatio, waterMass, muscleMass, muscleRatio, boneMass,
            proteinMass, proteinRatio, bmr, visceralFat;

    public BodyComposition(double weight, double impedance, double heightCm, int age, boolean male) {
        this.weight = weight;
        double h = heightCm / 100;
        bmi = h > 0 ? round(weight / (h * h)) : 0;
        if (impedance <= 0 || heightCm <= 0 || weight <= 0) {
            return;
        }
        double hr = heightCm * heightCm / impedance;
        double ffm = male ? -10.68 + 0.65 * hr + 0.26 * weight + 0.02 * impedance
                : -9.53 + 0.69 * hr + 0.17 * weight + 0.02 * impedance;
        ffm = Math.min(ffm, weight);
        double water = male ? 1.20 + 0.45 * hr + 0.18 * weight : 3.75 + 0.45 * hr + 0.11 * weight;
        double muscle = 0.401 * hr + (male ? 3.825 : 0) - 0.071 * age + 5.102;
        fatMass = round(weight - ffm);
        fatRatio = round((weight - ffm) * 100 / weight);
        waterMass = round(water);
        waterRatio = round(water * 100 / weight);
        muscleMass = round(muscle);
        muscleRatio = round(muscle * 100 / weight);
        boneMass = round(ffm * 0.056);
        proteinMass = round(Math.max(0, ffm - water - ffm * 0.068));
        proteinRatio = round(proteinMass * 100 / weight);
        bmr = Math.round(370 + 21.6 * ffm);
        visceralFat = Math.max(1, Math.min(30, Math.round((fatRatio - (male ? 12 : 20)) / 2 + age / 20.0)));
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
