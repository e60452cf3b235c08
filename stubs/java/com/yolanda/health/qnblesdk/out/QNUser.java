// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): the person the figures
// are worked out for (QNBleApi.buildUser).
package com.yolanda.health.qnblesdk.out;

import java.util.Calendar;
import java.util.Date;

public class QNUser {
    final String userId;
    final double height;
    final boolean male;
    final int age;

    QNUser(String userId, double height, String gender, Date birthday) {
        this.userId = userId;
        this.height = height;
        this.male = "male".equals(gender);
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birthday == null ? now.getTime() : birthday);
        int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        this.age = Math.max(0, years);
    }
}
