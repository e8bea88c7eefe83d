package com.example.newenergy.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small helpers for building URLs.
 */
public class AndroidUtils {

    /** Encodes a value for a URL query (UTF-8; a space becomes %20 as in JavaScript's encodeURIComponent). */
    public static String encodeURI(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
