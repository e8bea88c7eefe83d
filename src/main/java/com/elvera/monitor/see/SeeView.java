/*
 * Process-wide overlay that holds the LogView and a draggable icon at the right edge, centred
 * vertically, that toggles the log panel. getInstance creates it lazily on See.sApplication, so
 * that must be set first. The same instance is moved between activities by attachToWindow and
 * detachFromWindow.
 */
package com.elvera.monitor.see;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvera.monitor.R;
import com.elvera.monitor.widget.DragImageView;

public class SeeView extends RelativeLayout {
    @SuppressLint("ResourceType")
    @IdRes
    public static int seeViewId = 226980;
    private static SeeView sInstance;
    /**
     * Static, so the shown state lives as long as the process; it starts false, matching the panel
     * being hidden at 729.
     */
    private static boolean isShow;
    private final LogView mLogView;

    public static SeeView getInstance() {
        if (sInstance == null) {
            sInstance = new SeeView(See.sApplication);
        }
        return sInstance;
    }

    @SuppressLint("ClickableViewAccessibility")
    private SeeView(Context context) {
        super(context);
        setId(seeViewId);
        mLogView = new LogView(context);
        addView(mLogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView imageView = new DragImageView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.addRule(CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.ditingicon);
        final View finalView = mLogView;
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShow) {
                    mLogView.setVisibility(GONE);
                    isShow = false;
                } else {
                    mLogView.setVisibility(VISIBLE);
                    isShow = true;
                }
            }
        });

        finalView.setVisibility(GONE);
        addView(imageView);
    }

    /**
     * 将页面添加到Activity的window上
     */
    public void attachToWindow(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        ViewParent parent = getParent();
        // A view can have only one parent, and adding it while it still has one throws
        // IllegalStateException.
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        rootView.addView(this);
    }

    /**
     * Activity将此View从其window中移除
     */
    public void detachFromWindow(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView.removeView(this);
    }

    public LogView getLogView() {
        return mLogView;
    }
}
