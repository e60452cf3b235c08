package com.renletix.healthcheckup.db;

import com.renletix.healthcheckup.bean.CityModel;

import java.util.List;

/**
 * Local storage of the region list (province, city, district and its code) for the location
 * picker. Lists come in the order the rows were stored.
 */
public interface IHealthDBHelper {
    /** Replaces the stored regions. */
    void insertData(List<CityModel.CityBean> cities);

    List<String> getProvinceList();

    List<String> getCityByProvince(String province);

    List<String> getDistrictByCity(String city);

    /** The codes of the city's districts, in the order of getDistrictByCity. */
    List<String> getDistrictCodeByCity(String city);
}
