/*
 * Holds one report's id, institution name, a long examination date and a list of image address
 * strings.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class MedicalReportBean {
    private long id;
    private String institutionName;
    /**
     * A long date with no unit fixed here; 0 until set.
     */
    private long medicalExaminationDate;
    /**
     * Empty list by default, so a report without images gives a size of 0; it holds zero or more
     * addresses in list order, and the getter returns the list itself.
     */
    private List<String> imageUrl = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public long getMedicalExaminationDate() {
        return medicalExaminationDate;
    }

    public void setMedicalExaminationDate(long medicalExaminationDate) {
        this.medicalExaminationDate = medicalExaminationDate;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
