// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): hex digit helper.
package cn.com.bodivis.scalelib.utils;

public class HexUtil {
    public static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(Character.toUpperCase(c));
    }
}
