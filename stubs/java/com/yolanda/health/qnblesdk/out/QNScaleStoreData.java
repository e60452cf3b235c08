// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): a measurement kept on
// the scale; its figures are worked out once its user is set.
package com.yolanda.health.qnblesdk.out;

public class QNScaleStoreData {
    private final double weight;
    private final int impedance;
    private QNUser user;

    QNScaleStoreData(double weight, int impedance) {
        this.weight = weight;
        this.impedance = impedance;
    }

    public double getWeight() {
        return weight;
    }

    public void setUser(QNUser user) {
        this.user = user;
    }

    public QNScaleData generateScaleData() {
        return user == null ? null : new QNScaleData(weight, impedance, user);
    }
}
