package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse 0.5.x (not served by any registry here): where a photo taken in the picker
 * goes: the public Pictures folder or the app's own, handed to the camera through the
 * FileProvider with this authority.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
