package com.drabetec.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/** Bitmap conversions of the capture chain. */
public class BmpUtil {

    /** JPEG bytes of the bitmap. */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 of 100. JPEG keeps no alpha, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static Bitmap Bytes2Bitmap(byte[] data) {
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** A camera preview frame (NV21) as a bitmap. */
    public static Bitmap Nv21ToBitmap(byte[] nv21, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // NV21 has no direct Bitmap decoder, so the frame passes through JPEG at quality 90 and
        // loses some detail.
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        return Bytes2Bitmap(out.toByteArray());
    }

    /** The bitmap scaled so that its longer side is size; recycle drops the source. */
    public static Bitmap getScaleBitmap(Bitmap bitmap, int size, boolean recycle) {
        // Example: 1920x1080 with size 960 gives scale 0.5, so the result is 960x540. Smaller
        // images are scaled up.
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        // createScaledBitmap can return the source itself, which must not be recycled then.
        if (recycle && scaled != bitmap) bitmap.recycle();
        return scaled;
    }

    /** The bitmap turned by degrees; recycle drops the source. */
    public static Bitmap getRotateBitmap(Bitmap bitmap, int degrees, boolean recycle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Example: 90 degrees turns 640x480 into 480x640. The source can come back unchanged, so
        // it is recycled only when a new bitmap was made.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (recycle && rotated != bitmap) bitmap.recycle();
        return rotated;
    }
}
