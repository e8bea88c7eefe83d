package com.example.newenergy.utils;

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
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            body.close();
        }
        return file;
    }
}
