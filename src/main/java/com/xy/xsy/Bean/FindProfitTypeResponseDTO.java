/*
 * Holds one key and its valuename as a Serializable pair of Strings, with no lookup logic; equals
 * is not overridden, so equality is by identity.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

public class FindProfitTypeResponseDTO implements Serializable {

    private String key;
    private String valuename;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValuename() {
        return valuename;
    }

    public void setValuename(String valuename) {
        this.valuename = valuename;
    }
}
