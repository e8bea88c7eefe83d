/*
 * Matisse shows its own gallery grid of MediaStore images and returns the paths of those files.
 * This stub instead hands the pick to the system picker, and for content it gets back it returns
 * the paths of copies in the app cache.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Matisse 0.5.x's picker screen (not served by any registry here): it has no screen of
 * its own but asks the system to pick an image of the allowed types (with the camera offered when
 * capture is on), copies a picked image to a file of the app's cache, and returns RESULT_OK with
 * the file paths under EXTRA_RESULT_SELECTION_PATH.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    public static final String EXTRA_CAPTURE = "matisse_capture";
    public static final String EXTRA_CAPTURE_PUBLIC = "matisse_capture_public";
    public static final String EXTRA_CAPTURE_AUTHORITY = "matisse_capture_authority";
    public static final String EXTRA_MAX_SELECTABLE = "matisse_max_selectable";
    private static final String STATE_CAPTURE = "capture";
    private String capturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString(STATE_CAPTURE);
            return;
        }
        Intent intent = getIntent();
        ArrayList<String> types = intent.getStringArrayListExtra(EXTRA_MIME_TYPES);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1);
        if (types != null) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        Intent chooser = Intent.createChooser(pick, null);
        Intent camera = intent.getBooleanExtra(EXTRA_CAPTURE, false) ? cameraIntent(intent) : null;
        if (camera != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAPTURE, capturePath);
    }

    /** The camera writes into the preferred folder, or the cache folder when the provider does not cover that one. */
    private Intent cameraIntent(Intent intent) {
        String authority = intent.getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        File preferred = intent.getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false)
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (File dir : new File[]{preferred, getCacheDir()}) {
            if (authority == null || dir == null || !(dir.isDirectory() || dir.mkdirs())) {
                continue;
            }
            File file = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
            try {
                Uri uri = FileProvider.getUriForFile(this, authority, file);
                capturePath = file.getAbsolutePath();
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // no FileProvider of that authority covers this folder
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            String path = copy(uris.get(i), i);
            if (path != null) {
                paths.add(path);
            }
        }
        File captured = capturePath == null ? null : new File(capturePath);
        if (captured != null && captured.length() > 0 && uris.isEmpty() && resultCode == RESULT_OK) {
            paths.add(capturePath);
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // Only the paths are returned. Matisse also returns the content Uris under its own
            // key, which this stub never sets.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }

    /** A file: uri gives its path; other content is copied into the cache folder. */
    private String copy(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String type = getContentResolver().getType(uri);
        File file = new File(getCacheDir(), "matisse_" + System.currentTimeMillis() + "_" + index
                + ("image/png".equals(type) ? ".png" : ".jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
