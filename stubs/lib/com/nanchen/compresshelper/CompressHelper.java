/*
 * Stand-in for CompressHelper (com.nanchen.compresshelper, not served): scales an image down to
 * fit 720 x 960 (its defaults), writes it as JPEG at quality 80 into the cache, and returns that.
 */
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static CompressHelper instance;
    private final Context context;

    private CompressHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        // CompressHelper's own singleton is made once and kept. This one is remade, without
        // locking, whenever a different application context is passed.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new CompressHelper(context);
        }
        return instance;
    }

    public Bitmap compressToBitmap(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        int width = options.outWidth;
        int height = options.outHeight;
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / width, (float) MAX_HEIGHT / height));
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= width * scale && height / (options.inSampleSize * 2) >= height * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(file.getPath(), options),
                Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        File out = new File(dir, file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return BitmapFactory.decodeFile(out.getPath());
    }
}
