package com.example.newenergy.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Files on the device.
 */
public class FileUtils {

    /**
     * Writes a downloaded body to dirPath/fileName (the folder is made when missing) and returns the file.
     * The one caller (DownloadFileUtil) passes null as the last argument; nothing is read from it.
     */
    public static File saveFile(ResponseBody body, String dirPath, String fileName, Object unused) throws IOException {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dirPath);
        }
        File file = new File(dir, fileName);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } finally {
            body.close();
        }
        return file;
    }

    /**
     * Local path of a picked picture, for uploading: a file:// Uri gives its own path; a content:// Uri
     * (the gallery's) is copied into the app's cache folder, whose file path is returned. null when the
     * picture cannot be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
        } catch (IOException | SecurityException e) {
            return null;
        }
        return file.getPath();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
