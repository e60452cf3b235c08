// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): the N1 ("BodyMini1") protocol.
// Frames are BC order count message payload D4 C6 C8 D4. Phone to scale: profile (message 01,
// payload sex age height) and acknowledgements (message = code). Scale to phone, once it has the
// profile: result frame BC 01 1D 04 (05: failed) with payload w w (0.1 kg) r r (ohm) and zeros.
// Sex 1 is male.
package cn.com.bodivis.scalelib.scale;

import cn.com.bodivis.scalelib.bean.UserBean;

public class N1ScalesUtil implements ScalesUtils.Protocol {
    public static final int RESULT_SIZE = 0x1D;

    @Override
    public byte[] packageDownData(UserBean user) {
        return frame(0x01, new byte[]{(byte) user.getSex(), (byte) user.getAge(), (byte) Math.round(user.getHeight())});
    }

    @Override
    public byte[] conversionCodeData(int code) {
        return frame(code, new byte[0]);
    }

    @Override
    public float parseWeight(byte[] data) {
        double[] r = readResult(data);
        return r == null ? 0 : (float) r[0];
    }

    @Override
    public double[] readResult(byte[] data) {
        if (data.length < 12 || (data[0] & 0xFF) != 0xBC || data[3] != 0x04) {
            return null;
        }
        return new double[]{ScalesUtils.u16(data, 4) / 10.0, ScalesUtils.u16(data, 6)};
    }

    @Override
    public boolean isMale(int sex) {
        return sex == 1;
    }

    /** Scale side: the single result frame. */
    public static byte[] resultFrame(double weight, int impedance) {
        byte[] payload = new byte[RESULT_SIZE];
        ScalesUtils.put16(payload, 0, Math.round(weight * 10));
        ScalesUtils.put16(payload, 2, impedance);
        return frame(impedance > 0 ? 0x04 : 0x05, payload);
    }

    static byte[] frame(int message, byte[] payload) {
        byte[] d = new byte[payload.length + 8];
        d[0] = (byte) 0xBC;
        d[1] = 0x01;
        d[2] = (byte) payload.length;
        d[3] = (byte) message;
        System.arraycopy(payload, 0, d, 4, payload.length);
        byte[] tail = {(byte) 0xD4, (byte) 0xC6, (byte) 0xC8, (byte) 0xD4};
        System.arraycopy(tail, 0, d, d.length - 4, 4);
        return d;
    }
}
