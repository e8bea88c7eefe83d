/*
 * Moves the icon by the finger's offset from where the touch began, measured in raw screen
 * coordinates and clamped so the icon stays inside its parent. A gesture whose offset never
 * reaches the touch slop on either axis ends as a click instead.
 */
package com.elvera.monitor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * The floating icon of the overlay: it follows the finger inside its parent, and a touch that does
 * not move past the touch slop is a click.
 */
@SuppressLint("AppCompatCustomView")
public class DragImageView extends ImageView {
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mStartX;
    private float mStartY;
    private boolean mDragging;

    public DragImageView(Context context) {
        super(context);
        // Touch slop already scaled for the screen density, in pixels.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves during the drag;
                // coordinates relative to the view would shift along with it.
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Once the slop is crossed, mDragging stays true until the next down, so later
                // small moves still drag and lifting the finger is not a click. E.g. with a slop
                // of 8 px, a move of 5 px right and 3 px down does nothing.
                if (!mDragging && Math.abs(dx) < mTouchSlop && Math.abs(dy) < mTouchSlop) {
                    break;
                }
                mDragging = true;
                View parent = (View) getParent();
                // Clamps to the range 0 to parent width minus icon width, e.g. parent 1080, icon
                // 150, start 900 and dx 100 give min(1000, 930) = 930.
                setX(Math.max(0, Math.min(mStartX + dx, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(mStartY + dy, parent.getHeight() - getHeight())));
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                }
                break;
        }
        // Returns true for every event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
