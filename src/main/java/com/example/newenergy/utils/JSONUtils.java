/*
 * Converts between objects and JSON, creating a new Gson for each call.
 */
package com.example.newenergy.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

/**
 * Gson conversions.
 */
public class JSONUtils {

    public static String Object2Json(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> T Json2Object(String json, Class<T> c) {
        return new Gson().fromJson(json, c);
    }

    public static boolean isGoodJson(String json) {
        try {
            // Only a JSON object counts; valid arrays and plain values return false.
            return new JsonParser().parse(json).isJsonObject();
        } catch (JsonSyntaxException e) {
            return false;
        }
    }
}
