package com.xy.xsy.Bean;

/**
 * One city, or one county of a city, of the region list (tsyscity/findByProvinceOne.action,
 * response.list[]).
 */
public class CityResponseDTO {

    private String name;
    private String cityCode;

    public String getName() {
        return name;
    }

    /**
     * Only the name can be set; cityCode comes from the reply alone.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }
}
