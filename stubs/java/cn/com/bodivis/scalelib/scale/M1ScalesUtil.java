// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): the M1 ("VScale") protocol. Scale
// to phone: weight frame CF 01 00 00 w w (0.1 kg), then, once the person's profile FE sex age
// height xor is written, result frame CF 02 01 status w w r r (status 0 ok, impedance in ohm).
// Sex 0 is male.
package cn.com.bodivis.scalelib.scale;

import cn.com.bodivis.scalelib.bean.UserBean;

public class M1ScalesUtil implements ScalesUtils.Protocol {

    @Override
    public byte[] packageDownData(UserBean user) {
        byte[] d = {(byte) 0xFE, (byte) user.getSex(), (byte) user.getAge(), (byte) Math.round(user.getHeight()), 0};
        d[4] = (byte) (d[1] ^ d[2] ^ d[3]);
        return d;
    }

    @Override
    public byte[] conversionCodeData(int code) {
        return new byte[]{(byte) 0xFE, (byte) code};
    }

    @Override
    public float parseWeight(byte[] data) {
        return data.length >= 6 && data[1] == 0x01 ? ScalesUtils.u16(data, 4) / 10f : 0;
    }

    @Override
    public double[] readResult(byte[] data) {
        if (data.length < 8 || data[1] != 0x02 || data[3] != 0) {
            return null;
        }
        return new double[]{ScalesUtils.u16(data, 4) / 10.0, ScalesUtils.u16(data, 6)};
    }

    @Override
    public boolean isMale(int sex) {
        return sex == 0;
    }

    /** Scale side: the weight frame. */
    public static byte[] weightFrame(double weight) {
        byte[] d = {(byte) 0xCF, 0x01, 0, 0, 0, 0};
        ScalesUtils.put16(d, 4, Math.round(weight * 10));
        return d;
    }

    /** Scale side: the result frame; no impedance (no skin contact) fails the measurement. */
    public static byte[] resultFrame(double weight, int impedance) {
        byte[] d = {(byte) 0xCF, 0x02, 0x01, (byte) (impedance > 0 ? 0 : 1), 0, 0, 0, 0};
        ScalesUtils.put16(d, 4, Math.round(weight * 10));
        ScalesUtils.put16(d, 6, impedance);
        return d;
    }
}
