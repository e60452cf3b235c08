/*
 * Pairs a list of avatar image strings with one recommended tutor.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class RadarInfoBean {
    private List<String> avatars = new ArrayList<>();
    /**
     * Null until set, unlike avatars, which starts as an empty list.
     */
    private TutorDetailBean recommendTutor;

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public TutorDetailBean getRecommendTutor() {
        return recommendTutor;
    }

    public void setRecommendTutor(TutorDetailBean recommendTutor) {
        this.recommendTutor = recommendTutor;
    }
}
