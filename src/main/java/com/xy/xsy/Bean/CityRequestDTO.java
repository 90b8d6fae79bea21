/*
 * Carries three Strings, provinceType, citynum and provinceCode, through plain getters and setters
 * with no checks.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * removing a field changes it.
 */
public class CityRequestDTO implements Serializable {

    private String provinceType;
    private String citynum;
    private String provinceCode;

    public String getProvinceType() {
        return provinceType;
    }

    public void setProvinceType(String provinceType) {
        this.provinceType = provinceType;
    }

    public String getCitynum() {
        return citynum;
    }

    public void setCitynum(String citynum) {
        this.citynum = citynum;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
