/*
 * Holds one tutor entry for a tag-based list: an id, a name, a type, a title, a star rating and a
 * list of tag strings. Values are stored as given, with no checks.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class ListByTagBean {
    private long id;
    private String trueName;
    private String tutorType;
    private String tutorTitle;
    /**
     * star_rating is an int, so ratings are whole numbers. The underscore carries into
     * getStar_rating and setStar_rating, so bean tools read the property as star_rating.
     */
    private int star_rating;
    /**
     * tutorTagList starts empty, so callers can loop over it without a null check.
     */
    private List<String> tutorTagList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTutorType() {
        return tutorType;
    }

    public void setTutorType(String tutorType) {
        this.tutorType = tutorType;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }

    public int getStar_rating() {
        return star_rating;
    }

    public void setStar_rating(int star_rating) {
        this.star_rating = star_rating;
    }

    public List<String> getTutorTagList() {
        return tutorTagList;
    }

    public void setTutorTagList(List<String> tutorTagList) {
        this.tutorTagList = tutorTagList;
    }
}
