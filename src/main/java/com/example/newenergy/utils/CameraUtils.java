package com.example.newenergy.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.example.newenergy.base.GuanjiaApp;

import java.io.File;

/**
 * Taking a photo or picking one from the gallery; the photo and its crop are kept in the app's cache.
 */
public class CameraUtils {

    private static final String AUTHORITY = "com.example.oushangapp.fileProvider";

    public static File startCameraForResult(Activity activity, int requestCode) {
        File file = getImgUrl();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    public static void startGalleryForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /** Where the camera writes the photo. */
    public static File getImgUrl() {
        return new File(GuanjiaApp.app().getCacheDir(), "photo.jpg");
    }

    /** Where the crop is written. */
    public static File getHeadImgUrl() {
        return new File(GuanjiaApp.app().getCacheDir(), "head.jpg");
    }
}
