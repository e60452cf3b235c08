package com.renletix.healthcheckup.bean;

/**
 * A picture tile of an upload grid; the add tile has add set and shows imageResId.
 */
public class MedicalReportImageBean {
    private String imagePath;
    private int imageResId;
    private boolean add;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
