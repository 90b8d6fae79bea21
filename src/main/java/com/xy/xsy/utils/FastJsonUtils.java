/*
 * Converts JSON array text into a list of beans. The text is parsed once, and each array element
 * is mapped to cls with one Gson instance, keeping the order.
 */
package com.xy.xsy.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON array text to a list of beans.
 */
public class FastJsonUtils {

    public static <T> List<T> getList(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<>();
        Gson gson = new Gson();
        // Text that is not a JSON array makes getAsJsonArray throw. An empty array gives an empty
        // list.
        for (JsonElement element : JsonParser.parseString(jsonString).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
