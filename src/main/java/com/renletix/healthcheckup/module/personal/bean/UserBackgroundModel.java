/*
 * Carries the server addresses of uploaded background images, as returned by the background
 * upload.
 */
package com.renletix.healthcheckup.module.personal.bean;

import java.util.ArrayList;
import java.util.List;

public class UserBackgroundModel {
    /**
     * Starts as an empty list, so the getter returns non-null unless a setter passes null.
     */
    private List<String> backgrounds = new ArrayList<>();

    public List<String> getBackgrounds() {
        return backgrounds;
    }

    public void setBackgrounds(List<String> backgrounds) {
        this.backgrounds = backgrounds;
    }
}
