package com.elvera.monitor;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds of the log panel's buttons, built in code.
 */
public class DrawableUtils {

    /**
     * @param shape  GradientDrawable.RECTANGLE (0), OVAL, ...
     * @param radius corner radius in pixels
     */
    public static GradientDrawable createDrawable(int strokeColor, int fillColor, int strokeWidth, int shape, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * A filled rounded rectangle; radius in dp, like the panel's other buttons.
     */
    public static Drawable getShape(int color, int radius) {
        int px = (int) (radius * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        return createDrawable(color, color, 0, GradientDrawable.RECTANGLE, px);
    }
}
