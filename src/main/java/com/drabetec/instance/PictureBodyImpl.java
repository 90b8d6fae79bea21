/*
 * Hands each liveness preview frame, with its size, to CollectInfoInstance.putFrame, which keeps
 * only the newest unhandled frame. The constructor stores neither argument.
 */
package com.drabetec.instance;

import android.app.Activity;
import android.hardware.Camera;

import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.view.CameraView;

/** The liveness preview's frames, handed to the collecting helper thread. */
public class PictureBodyImpl implements Camera.PreviewCallback {

    public PictureBodyImpl(Activity activity, CameraView cameraView) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read for each frame because the NV21 buffer carries none.
        Camera.Size size = camera.getParameters().getPreviewSize();
        CollectInfoInstance.getInstance().putFrame(data, size.width, size.height);
    }
}
