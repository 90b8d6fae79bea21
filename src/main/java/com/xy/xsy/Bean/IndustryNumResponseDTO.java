/*
 * Plain serializable holder for three string values, id, jylb and mcccode, each stored and
 * returned unchanged by its own getter and setter with no checks or conversion.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

public class IndustryNumResponseDTO implements Serializable {
    private String id;
    private String jylb;
    private String mcccode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJylb() {
        return jylb;
    }

    public void setJylb(String jylb) {
        this.jylb = jylb;
    }

    public String getMcccode() {
        return mcccode;
    }

    public void setMcccode(String mcccode) {
        this.mcccode = mcccode;
    }
}
