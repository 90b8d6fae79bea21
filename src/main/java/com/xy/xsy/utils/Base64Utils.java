package com.xy.xsy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image helpers for the photo uploads.
 */
public class Base64Utils {

    /**
     * The image file scaled down by a power of two until it fits within maxWidth x maxHeight
     * (either orientation); null when the path holds no image.
     */
    public static Bitmap compressBitmap(String path, int maxWidth, int maxHeight) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the bounds first, so the image is not decoded just to be measured.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is not an image gives no size, hence null.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        // Halves until both sides fit. 4000x3000 into 1280x720 gives sample 8 (500x375), since at
        // 4 the short side, 750, is still over 720.
        while (longSide / sample > Math.max(maxWidth, maxHeight) || shortSide / sample > Math.min(maxWidth, maxHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
