/*
 * Serves as the Camera preview callback. For each preview frame it passes the data and the preview
 * size to PictureSelfCheckInstance.
 */
package com.xy.xsy.instance;

import android.app.Activity;
import android.hardware.Camera;

import com.drabetec.view.CameraView;

/** The selfie preview's frames, handed to the selfie check. */
public class PictureSelfImpl implements Camera.PreviewCallback {

    /**
     * Keeps neither argument.
     */
    public PictureSelfImpl(Activity activity, CameraView cameraView) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Frames are passed on only while the check instance exists and Init has run without a
        // later Release. Other frames are ignored.
        if (PictureSelfCheckInstance.getInstance() != null && PictureSelfCheckInstance.getInstance().IsInit()) {
            PictureSelfCheckInstance.getInstance().putFrame(data, size.width, size.height);
        }
    }
}
