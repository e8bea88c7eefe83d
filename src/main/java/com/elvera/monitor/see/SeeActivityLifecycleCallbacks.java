/*
 * Wires the monitor into every activity. On creation the activity is recorded in ActivityManger,
 * and for a FragmentActivity its fragments are tracked recursively. On resume the single SeeView
 * is attached to the activity's decor view, on pause it is removed again, and destroyed activities
 * leave the list. The SeeView is fetched and given margins clearing the status and navigation bars
 * only on the first resume. Those insets therefore come from the first resumed activity.
 */
package com.elvera.monitor.see;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.elvera.monitor.utils.Utils;

public class SeeActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private SeeView mSeeView;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Fragment callbacks are registered before the activity itself is recorded.
        handleActivity(activity);
        ActivityManger.addActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (mSeeView == null) {
            mSeeView = SeeView.getInstance();
            int statusBarHeight = Utils.getStatusBarHeight(activity);
            int navigationBarHeight = Utils.getNavigationBarHeight(activity);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
            layoutParams.topMargin = statusBarHeight;
            layoutParams.bottomMargin = navigationBarHeight;
            mSeeView.setLayoutParams(layoutParams);
        }
        // attachToWindow first removes the view from any previous parent, so this holds even if
        // the previous activity has not been paused yet.
        mSeeView.attachToWindow(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (mSeeView != null) {
            // Null until the first resume, so a pause before any resume does nothing.
            mSeeView.detachFromWindow(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityManger.removeActivity(activity);
    }

    private static void handleActivity(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // The true flag also reports fragments nested inside other fragments, so child
            // fragments reach ActivityManger as well.
            supportFragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment
                        f, Bundle savedInstanceState) {
                    ActivityManger.addFragment(f);
                }

                @Override
                public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    ActivityManger.removeFragment(f);
                }

            }, true);
        }
    }

    public SeeView getSeeView() {
        return mSeeView;
    }
}
