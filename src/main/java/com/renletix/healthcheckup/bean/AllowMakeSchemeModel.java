/*
 * Carries one scheme URL string, which is null until set and is never validated.
 */
package com.renletix.healthcheckup.bean;

public class AllowMakeSchemeModel {
    private String schemeUrl;

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
