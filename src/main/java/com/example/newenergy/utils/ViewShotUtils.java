package com.example.newenergy.utils;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A layout drawn into an image as it is shown now (the QR card that is saved or shared).
 */
public class ViewShotUtils {

    public static Bitmap createBitmap(View view) {
        return ScreenshotUtils.loadBitmapFromViewBySystem(view);
    }
}
