/*
 * Carries one share link string, which is null until set; nothing checks that it is a well-formed
 * link.
 */
package com.renletix.healthcheckup.bean;

public class ExtensionShareModel {
    private String shareItemLink;

    public String getShareItemLink() {
        return shareItemLink;
    }

    public void setShareItemLink(String shareItemLink) {
        this.shareItemLink = shareItemLink;
    }
}
