// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): the app's answer to a pairing request.
package com.lifesense.ble.bean;

import com.lifesense.ble.bean.constant.PairedConfirmState;

public class PairedConfirmInfo {
    private final PairedConfirmState state;
    private int userNumber;

    public PairedConfirmInfo(PairedConfirmState state) {
        this.state = state;
    }

    public PairedConfirmState getConfirmState() {
        return state;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }
}
