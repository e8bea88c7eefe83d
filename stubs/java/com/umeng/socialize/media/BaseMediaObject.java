package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served by any registry here): what a share carries.
 * Nothing is sent to any platform here, so what is set is not kept.
 */
public abstract class BaseMediaObject {
    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
