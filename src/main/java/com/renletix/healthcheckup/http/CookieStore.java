/*
 * Serves as an OkHttp CookieJar backed by one PersistentCookieStore. Cookies from responses are
 * added per URL when saving is enabled, and each request loads what the store holds for its URL.
 */
package com.renletix.healthcheckup.http;

import android.content.Context;
import android.util.Log;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private static CookieStore instance;
    private static Context context;
    private static boolean mIsSaveCookie;
    private final com.renletix.healthcheckup.http.PersistentCookieStore cookieStore;

    private CookieStore() {
        cookieStore = new com.renletix.healthcheckup.http.PersistentCookieStore(context);
    }

    /**
     * Every call overwrites the static context and save flag. The store is built once, with the
     * context passed on the first call, and the latest flag governs all later saves.
     */
    public static CookieStore getInstance(Context context, boolean isSaveCookie) {
        CookieStore.context = context;
        CookieStore.mIsSaveCookie = isSaveCookie;
        if (instance == null) {
            instance = new CookieStore();
        }

        return instance;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Log.d("sulk", "=======:" +url.host());
        // Nothing is stored for a null or empty list or while saving is off; loading is not
        // affected.
        if (cookies != null && cookies.size() > 0 && mIsSaveCookie) {
            for (Cookie cookie : cookies) {
                cookieStore.add(url, cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Log.d("sulk", "=======:" +url.host());
        return cookieStore.get(url);
    }
}
