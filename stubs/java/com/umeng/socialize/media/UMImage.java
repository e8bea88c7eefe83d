package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the Umeng share SDK (not served by any registry here): an image to share, from a
 * resource, a URL or a bitmap. Nothing is sent to any platform here, so the source is not kept.
 */
public class UMImage extends BaseMediaObject {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
