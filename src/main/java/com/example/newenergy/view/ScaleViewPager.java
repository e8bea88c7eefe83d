package com.example.newenergy.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the cloud shop's in-store activities: the pages beside the current one (shown
 * when the layout gives the pager side padding and clipToPadding="false") are drawn smaller.
 */
public class ScaleViewPager extends ViewPager {
    private static final float MIN_SCALE = 0.85f;

    public ScaleViewPager(Context context) {
        this(context, null);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, (page, position) -> {
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }
}
