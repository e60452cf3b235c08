/*
 * Lets an OkHttp Cookie go through Java serialization. writeObject stores nine cookie fields in a
 * fixed order, and readObject reads them back in that order and rebuilds a Cookie. getCookies
 * returns that rebuilt cookie when there is one, and otherwise the cookie given to the
 * constructor.
 */
package com.renletix.healthcheckup.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 该类主要封装[okhttp]请求之后接收的Cookie，为了以后在其他地方还能使用这个Cookie而存在。
 */
public class SerializableOkHttpCookies implements Serializable {
    /**
     * Both fields are transient, so only the custom writeObject and readObject carry the cookie.
     * After deserialization this final field stays null, which is why getCookies falls back to
     * clientCookies, and only readObject sets that field.
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            //通过读取缓存得到的Cookie对象不为空
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * The write order here must match the read order in readObject field for field; reordering
     * either side puts values in the wrong fields.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    //自定义的反序列化的方法
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        // A non-persistent cookie is rebuilt without any expiry.
        builder = persistent ? builder.expiresAt(expiresAt) : builder;
        // hostOnlyDomain keeps the rebuilt cookie limited to that exact host.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
