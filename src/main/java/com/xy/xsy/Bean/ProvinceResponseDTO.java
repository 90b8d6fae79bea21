/*
 * Only provinceCode has a setter, so an entry made in code can carry a code without a name, and
 * getProvinceName then returns null.
 */
package com.xy.xsy.Bean;

/**
 * One province of the region list (tsysprovince/findByList.action, response.list[]).
 */
public class ProvinceResponseDTO {

    private String provinceName;
    private String provinceCode;

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
