/*
 * Reads an asset into memory in 4096-byte chunks and decodes all of it as UTF-8 once the stream
 * ends. Any I/O failure, such as a missing file, is printed and returns an empty string, so
 * callers cannot tell a missing asset from an empty one.
 */
package com.xy.xsy.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file shipped in the app's assets as UTF-8 text.
 */
public class FileUtil {

    public static String readAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once after the loop keeps a multi-byte character intact when it is split
            // across two chunks.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
