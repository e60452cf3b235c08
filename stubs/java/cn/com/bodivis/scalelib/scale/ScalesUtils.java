// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): builds and reads the frames of a
// scale protocol (M1ScalesUtil or N1ScalesUtil) and works out the body figures of a result frame
// from the person's profile (BodyComposition).
package cn.com.bodivis.scalelib.scale;

import cn.com.bodivis.scalelib.bean.EvaluationResultBean;
import cn.com.bodivis.scalelib.bean.UserBean;

public class ScalesUtils {

    /** One scale protocol: its frames and how it writes sex. */
    public interface Protocol {
        byte[] packageDownData(UserBean user);

        byte[] conversionCodeData(int code);

        float parseWeight(byte[] data);

        /** Weight (kg) and impedance (ohm) of a result frame; null if failed or not a result. */
        double[] readResult(byte[] data);

        boolean isMale(int sex);
    }

    private final Protocol protocol;

    public ScalesUtils(Protocol protocol) {
        this.protocol = protocol;
    }

    public byte[] packageDownData(UserBean user) {
        return protocol.packageDownData(user);
    }

    public byte[] conversionCodeData(int code) {
        return protocol.conversionCodeData(code);
    }

    public float parseWeight(byte[] data) {
        return protocol.parseWeight(data);
    }

    public EvaluationResultBean getResultData(UserBean user, byte[] data, EvaluationResultBean bean) {
        double[] result = protocol.readResult(data);
        if (result == null || user == null) {
            return null;
        }
        BodyComposition b = new BodyComposition(result[0], result[1], user.getHeight(), user.getAge(),
                protocol.isMale(user.getSex()));
        bean.set(b.weight, b.bmi, b.fatRatio, b.fatMass, b.waterMass, b.muscleMass, b.proteinMass,
                b.boneMass, b.bmr, b.visceralFat);
        return bean;
    }

    static int u16(byte[] d, int i) {
        return (d[i] & 0xFF) << 8 | (d[i + 1] & 0xFF);
    }

    static void put16(byte[] d, int i, long v) {
        d[i] = (byte) (v >> 8);
        d[i + 1] = (byte) v;
    }
}
