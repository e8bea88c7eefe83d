package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for youth banner 1.x (not served by any registry here): makes the page view for one
 * image and fills it.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
