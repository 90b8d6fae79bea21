package com.xy.xsy.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A HashMap of request fields that can travel as an Intent extra.
 */
public class SerializableHashMap implements Serializable {

    /**
     * HashMap and String are both Serializable, so the whole map travels with this holder.
     */
    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
