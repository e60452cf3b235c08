/*
 * Wraps a list of rows, each holding a province, city and district name and a code string.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Region rows (one per district) that the profile screens store in the local city table.
 */
public class CityModel {
    /**
     * Empty list by default; getCities returns the list itself, not a copy.
     */
    private List<CityBean> cities = new ArrayList<>();

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    /**
     * A static nested class, so rows can be created without a CityModel instance. With one row per
     * district, the same province and city names repeat across rows.
     */
    public static class CityBean {
        private String province;
        private String city;
        private String district;
        /**
         * Kept as text, so any leading zeros survive.
         */
        private String code;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
