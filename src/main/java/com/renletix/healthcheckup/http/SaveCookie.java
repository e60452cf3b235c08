package com.renletix.healthcheckup.http;

import android.content.Context;

import com.renletix.healthcheckup.global.HTApp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The session's cookies: saved from the login answer, sent with every request of HttpGetUtil and
 * HttpPostUtil and given to the web pages. Kept on disk, like the login flag.
 */
public class SaveCookie {
    private static SaveCookie instance;
    private PersistentCookieStore store;
    private Context storeContext;

    public static synchronized SaveCookie getInstance() {
        if (instance == null) {
            instance = new SaveCookie();
        }
        return instance;
    }

    private synchronized PersistentCookieStore store() {
        // Opened again when the application changes (a new run in the same process).
        if (store == null || storeContext != HTApp.getContext()) {
            storeContext = HTApp.getContext();
            store = new PersistentCookieStore(storeContext);
        }
        return store;
    }

    public void saveCookies(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            store().add(url, cookie);
        }
    }

    public List<Cookie> getCookies() {
        return store().getCookies();
    }

    /** The stored cookies that OkHttp may send to this URL (domain, path and secure match). */
    public List<Cookie> getCookies(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : getCookies()) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
