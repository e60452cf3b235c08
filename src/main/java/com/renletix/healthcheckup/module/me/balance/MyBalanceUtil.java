package com.renletix.healthcheckup.module.me.balance;

import com.blankj.utilcode.util.SPUtils;

/**
 * 选用的体脂秤（"balance"）：1 乐心，2 同方（博迪维），3 轻牛，4 Yolanda，5 云康宝；-1 尚未选择。
 * The codes follow the order of BleBalanceManager.BleEnum (code = ordinal + 1).
 */
public class MyBalanceUtil {
    private static final String KEY_BALANCE = "KEY_BALANCE";

    public static int getBalance() {
        return SPUtils.getInstance().getInt(KEY_BALANCE, -1);
    }

    public static void putBalance(int balance) {
        SPUtils.getInstance().put(KEY_BALANCE, balance);
    }
}
