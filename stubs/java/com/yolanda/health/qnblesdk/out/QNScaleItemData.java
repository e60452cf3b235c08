// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): one figure of a
// measurement.
package com.yolanda.health.qnblesdk.out;

public class QNScaleItemData {
    private final int type;
    private final double value;

    QNScaleItemData(int type, double value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }
}
