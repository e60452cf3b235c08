/*
 * Keeps OkHttp cookies per host in a two-level map (host, then cookie name) and mirrors every
 * change into a private SharedPreferences file. Each cookie is stored under the key "host|name" as
 * Base64 text of a serialized SerializableOkHttpCookies. The constructor reads all keys back into
 * memory, and add writes or removes one key at a time. Reads leave out expired cookies but do not
 * delete them.
 */
package com.renletix.healthcheckup.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host, kept in memory and in SharedPreferences (as serialized
 * SerializableOkHttpCookies), so that a session outlives the process.
 */
public class PersistentCookieStore {
    private static final String PREFS = "cookie_prefs";
    /**
     * Host to (cookie name to cookie); a later cookie with the same name for a host replaces the
     * earlier one, whatever its path or domain.
     */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                // The host is the key's text before its first '|', as add writes it; the key
                // "h|sid" gives host "h".
                String host = entry.getKey().substring(0, entry.getKey().indexOf('|'));
                hostCookies(host).put(cookie.name(), cookie);
            }
        }
    }

    /**
     * Creates and registers an empty map on first use, so callers can put into the result
     * directly; reading an unknown host therefore leaves an empty entry behind.
     */
    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    /** Stores the cookie, or drops it when it has already expired (a server's delete). */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        String key = url.host() + "|" + cookie.name();
        // An expiry already in the past means removal: both the memory entry and the stored key
        // go, so the next start does not reload it.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies(url.host()).remove(cookie.name());
            prefs.edit().remove(key).apply();
        } else {
            hostCookies(url.host()).put(cookie.name(), cookie);
            // apply() returns before the write reaches disk; until then, reads are served from the
            // memory map updated just above.
            prefs.edit().putString(key, encode(cookie)).apply();
        }
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        return valid(hostCookies(url.host()));
    }

    /** Every stored cookie that has not expired, of all hosts. */
    public synchronized List<Cookie> getCookies() {
        List<Cookie> list = new ArrayList<>();
        for (Map<String, Cookie> map : cookies.values()) {
            list.addAll(valid(map));
        }
        return list;
    }

    private static List<Cookie> valid(Map<String, Cookie> map) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie cookie : map.values()) {
            if (cookie.expiresAt() >= System.currentTimeMillis()) {
                list.add(cookie);
            }
        }
        return list;
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            // NO_WRAP keeps the text on one line, and decode must use the same flag to read it
            // back.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cookie decode(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
