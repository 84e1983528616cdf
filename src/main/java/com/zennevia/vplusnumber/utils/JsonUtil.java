package com.zennevia.vplusnumber.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {

    /**
     * The reply parsed as the given bean, or null when it is empty or not JSON of that shape
     * (an error page, or a refused upload whose data holds objects instead of paths).
     */
    public static <T> T fromJsonOrNull(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
