// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): result of a call
// (code from CheckStatus).
package com.yolanda.health.qnblesdk.listener;

public interface QNResultCallback {
    void onResult(int code, String msg);
}
