/*
 * Digests text as its UTF-8 bytes and renders the MD5 as 32 lower-case hex characters.
 */
package com.example.newenergy.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex MD5 digests.
 */
public class MD5 {

    public static String md5(String text) {
        return getMessageDigest(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String getMessageDigest(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // %02x formats a negative byte as unsigned, so -1 becomes ff, and pads single
                // digits, so 10 becomes 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
