/*
 * Stand-in for the pressscan library's ScanTools (com.telrator.pressscan), which no registry
 * serves: scanBitmap reads the QR code in a bitmap with ZXing core.
 */
package com.telrator.pressscan;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class ScanTools {

    /** The text of the QR code that the bitmap shows, or "" when it shows none. */
    public static String scanBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(image).getText();
        } catch (ReaderException e) {
            return "";
        }
    }
}
