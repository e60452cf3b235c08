/*
 * Wraps a single UpdateLatestVersion in a Serializable holder, and the field stays null until
 * setLatestVersion runs. Java serialization of this object succeeds only if the stored value is
 * null or itself serializable.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;

public class UpdateModel implements Serializable{

    UpdateLatestVersion latestVersion;

    public UpdateLatestVersion getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(UpdateLatestVersion latestVersion) {
        this.latestVersion = latestVersion;
    }
}
