/*
 * Stand-in for the liveness SDK's SilentLivenessImageHolder (com.chmpay.liveness.silent, not
 * served): holds the image bytes of the last liveness check between two screens.
 */
package com.chmpay.liveness.silent;

public class SilentLivenessImageHolder {

    private static byte[] imageData;

    public static void setmImageData(byte[] data) {
        imageData = data;
    }

    public static byte[] getImageData() {
        return imageData;
    }
}
