/*
 * Describes an available version: an int code, a version name, content text, a hyperlink and a
 * force flag.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;

/**
 * Serializable with only primitive and String fields, so the whole object can go through Java
 * serialization.
 */
public class UpdateLatestVersion implements Serializable {
    private int code;
    private String version;
    private String content;
    private String hyperlink;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean force;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
