package com.example.newenergy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtil {

    /** Loads the image off the main thread and hands it to the handler as msg.obj (null when it fails). */
    public static void returnBitMap(final String url, final Handler handler) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
            handler.sendMessage(handler.obtainMessage(0, bitmap));
        }).start();
    }
}
