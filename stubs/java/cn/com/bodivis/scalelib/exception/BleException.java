// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): a failed Bluetooth operation.
package cn.com.bodivis.scalelib.exception;

public class BleException extends Exception {
    private final int code;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
    }

    public String getDescription() {
        return getMessage();
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description=" + getMessage() + "}";
    }
}
