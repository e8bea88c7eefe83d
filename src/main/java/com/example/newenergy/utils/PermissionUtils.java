/*
 * Checks permission to write external storage, and asks the user for it when it is not yet
 * granted.
 */
package com.example.newenergy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /** True when storage may be written; otherwise asks for it and answers false. */
    public static boolean checkPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request runs asynchronously, and its answer reaches the activity's
        // onRequestPermissionsResult under request code 1. So false means not granted yet, and a
        // later call after the grant returns true.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }
}
