/*
 * One recommended case: id, name, age, address name, cover image, text content, a use time and two
 * weight figures.
 */
package com.renletix.healthcheckup.bean;

public class TutorRecommendBean {
    /**
     * A long id, 0 until set.
     */
    private long id;
    private String name;
    private int age;
    private String addressName;
    /**
     * String fields such as coverImage and content are null until set.
     */
    private String coverImage;
    private String content;
    /**
     * useTime is an int, stored as given with no range check.
     */
    private int useTime;
    /**
     * The two weights are kept separately, and nothing here computes their difference; for
     * example, changeWeightAgo 80.0 and changeWeightAfter 72.5 differ by 7.5.
     */
    private double changeWeightAgo;
    private double changeWeightAfter;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public double getChangeWeightAgo() {
        return changeWeightAgo;
    }

    public void setChangeWeightAgo(double changeWeightAgo) {
        this.changeWeightAgo = changeWeightAgo;
    }

    public double getChangeWeightAfter() {
        return changeWeightAfter;
    }

    public void setChangeWeightAfter(double changeWeightAfter) {
        this.changeWeightAfter = changeWeightAfter;
    }
}
