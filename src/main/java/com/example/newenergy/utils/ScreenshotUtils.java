/*
 * Draws a view onto a canvas backed by an ARGB bitmap. Writes a bitmap as a JPEG into the public
 * Pictures directory, then asks the media scanner to index it so the gallery lists it. A toast
 * reports the result.
 */
package com.example.newenergy.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A view drawn into an image, and images saved where the gallery finds them.
 */
public class ScreenshotUtils {

    public static Bitmap loadBitmapFromViewBySystem(View view) {
        // Math.max(1, …) keeps the bitmap at least 1x1, because createBitmap rejects a zero size,
        // as for a view that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp as file name keeps one save from overwriting another.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // On a write failure it returns before the broadcast, so no scan is requested.
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
    }
}
