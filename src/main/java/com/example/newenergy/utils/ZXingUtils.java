/*
 * Encodes text as a QR matrix with ZXing using UTF-8, paints each module black or white into a
 * pixel array and builds an ARGB bitmap from it. A second method draws a logo over the centre of a
 * 1000x1000 code.
 */
package com.example.newenergy.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * QR code images.
 */
public class ZXingUtils {

    public static Bitmap createQRImage(String content, int width, int height) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, so (x, y) sits at y * width + x. For example,
                    // (3, 2) in a width of 10 is index 23.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    /** A QR code with the logo in its middle fifth. */
    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
        // copy(..., true) makes a mutable bitmap, which a Canvas needs in order to draw on it.
        Bitmap qr = createQRImage(content, 1000, 1000).copy(Bitmap.Config.ARGB_8888, true);
        // 400 to 600 on each axis is the central 200x200 square, one fifth of the 1000-pixel side.
        new Canvas(qr).drawBitmap(logo, null, new Rect(400, 400, 600, 600), null);
        return qr;
    }
}
