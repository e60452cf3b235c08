// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): a measurement's figures
// by type: 1 weight, 2 BMI, 3 body fat %, 5 visceral fat, 6 body water %, 8 bone mass, 9 BMR,
// 13 muscle mass, 21 fat mass, 24 protein %; worked out by BodyComposition (only 1 and 2 without
// impedance).
package com.yolanda.health.qnblesdk.out;

import android.util.SparseArray;

import cn.com.bodivis.scalelib.scale.BodyComposition;

public class QNScaleData {
    private final SparseArray<QNScaleItemData> items = new SparseArray<>();

    QNScaleData(double weight, int impedance, QNUser user) {
        BodyComposition b = new BodyComposition(weight, impedance, user.height, user.age, user.male);
        put(1, weight);
        put(2, b.bmi);
        if (impedance > 0) {
            put(3, b.fatRatio);
            put(5, b.visceralFat);
            put(6, b.waterRatio);
            put(8, b.boneMass);
            put(9, b.bmr);
            put(13, b.muscleMass);
            put(21, b.fatMass);
            put(24, b.proteinRatio);
        }
    }

    private void put(int type, double value) {
        items.put(type, new QNScaleItemData(type, value));
    }

    public QNScaleItemData getItem(int type) {
        return items.get(type);
    }

    /** Signed copy for the maker's server; none here. */
    public String getHmac() {
        return "";
    }
}
