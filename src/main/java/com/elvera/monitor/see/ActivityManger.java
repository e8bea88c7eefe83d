/*
 * Keeps static, newest-first lists of live activities and fragments, fed by lifecycle callbacks,
 * so code without an activity reference can still reach the top one. The list getters return
 * copies. The getFragment overloads ask a fragment manager directly instead of using the lists.
 */
package com.elvera.monitor.see;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManger {
    private static List<Activity> sActivities = new ArrayList<>();
    private static List<Fragment> sFragments = new ArrayList<>();

    /**
     * Index 0 is the most recently added activity; throws IndexOutOfBoundsException when no
     * activity is recorded.
     */
    public static Activity getTopActivity() {
        return sActivities.get(0);
    }

    public static void addActivity(Activity activity) {
        // Inserting at index 0 keeps the newest activity first.
        sActivities.add(0, activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }


    public static void addFragment(Fragment fragment) {
        sFragments.add(0, fragment);
    }

    public static void removeFragment(Fragment fragment) {
        sFragments.remove(fragment);
    }

    public static List<Activity> getActivitys() {
        return new ArrayList<>(sActivities);
    }

    public static List<Fragment> getFragments() {
        return new ArrayList<>(sFragments);
    }

    public static List<Fragment> getFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments();
    }

    public static List<Fragment> getFragment(Fragment fragment) {
        return fragment.getChildFragmentManager().getFragments();
    }

}
