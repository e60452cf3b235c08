/*
 * Stores any Serializable object in the default SharedPreferences as a Base64 string and reads it
 * back. setObjectToShare serializes with Java object streams, Base64-encodes the bytes and commits
 * them under the key, while getObjectFromShare reverses those steps. Both sides must use the same
 * key, and the stored class must still deserialize when read.
 */
package com.renletix.healthcheckup.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SaveBeanSPUtil {

    /**
     * 将对象以字符串的形式存在sharepreference文件中
     *
     * @param object 存放的对象
     * @param key    sharepreferences文件中的键值
     * @return 是否保存成功
     */
    public static boolean setObjectToShare(Context context, Object object,String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( context  );
        // A null object removes the key instead of storing anything, so a later read of that key
        // yields null.
        if (object == null) {
            return sp.edit().remove(key).commit();
        }
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            // 创建对象输出流，并封装字节流
            oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            // Serialization failures, including an object whose class is not Serializable, end
            // here with false and leave the stored value unchanged.
            return false;
        }
        // 将字节流编码成base64的字符串
        String objectVal = new String(Base64.encode(baos.toByteArray(),
                Base64.DEFAULT));
        try {
            baos.close();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, objectVal);
        // commit writes synchronously, and its result becomes the method's return value.
        return editor.commit();
    }



    public static Object getObjectFromShare(Context context,String key) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( context  );
        try {
            // 获取存放对象的字符串
            String objectVal = sp.getString(key, "");
            // A missing key reads as the empty-string default, which maps to null.
            if (objectVal == null ||objectVal.equals(""))
                return null;
            byte[] buff = Base64.decode(objectVal.getBytes(),
                    Base64.DEFAULT);
            // 将base64的字符串转成对象输入流
            ByteArrayInputStream bais = new ByteArrayInputStream(buff);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // 返回对象
            Object savedObject = ois.readObject();
            bais.close();
            ois.close();
            return savedObject;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while decoding or deserializing, such as a changed class, yields null
            // rather than throwing.
            return null;
        }
    }
}
