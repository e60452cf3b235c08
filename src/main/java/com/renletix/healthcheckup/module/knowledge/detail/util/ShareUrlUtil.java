package com.renletix.healthcheckup.module.knowledge.detail.util;

/**
 * Turns the address a detail page loads in the app into the one sent out when it is shared.
 */
public class ShareUrlUtil {

    /**
     * Adds share=1 so the page knows it was opened from a shared link. For example
     * ".../shared/article/12" gives ".../shared/article/12?share=1".
     */
    public static String getShareUrl(String url) {
        if (url == null) {
            return "";
        }
        return url + (url.contains("?") ? "&" : "?") + "share=1";
    }
}
