/*
 * Ties a Camera to the view's surface. surfaceCreated calls startPreview, which opens and
 * configures the camera the first time and starts it, and surfaceDestroyed releases it. mCamera is
 * null whenever no camera is held. The camera id, the full-screen flag and a callback set before
 * opening take effect only at the next open.
 */
package com.drabetec.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * A camera preview over android.hardware.Camera: opens the chosen camera when its surface comes
 * (or when asked to preview), hands each frame to the preview callback, and lets go of the camera.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private int mCameraId;
    private boolean mFullScreen;
    private Camera mCamera;
    private Camera.PreviewCallback mPreviewCallback;
    private boolean mPreviewing;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** 0 the back camera, 1 the front one. */
    public void setFirstCameraId(int cameraId) {
        mCameraId = cameraId;
    }

    /** Full screen previews at the camera's largest preview size, else at 640x480 where it can. */
    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    public Camera.PreviewCallback getPreviewCallback() {
        return mPreviewCallback;
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
        if (mCamera != null) mCamera.setPreviewCallback(callback);
    }

    public boolean isPreviewing() {
        return mPreviewing;
    }

    public void startPreview() {
        try {
            if (mCamera == null) {
                mCamera = Camera.open(mCameraId);
                Camera.Parameters parameters = mCamera.getParameters();
                // The loop starts from the first listed size. In full-screen mode it keeps the
                // largest area, e.g. 1920x1080 wins over 1280x720. Otherwise it takes 640x480 if
                // that size is listed and keeps the first size if not.
                Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
                for (Camera.Size s : parameters.getSupportedPreviewSizes()) {
                    if (mFullScreen ? s.width * s.height > size.width * size.height : s.width == 640 && s.height == 480) size = s;
                }
                parameters.setPreviewSize(size.width, size.height);
                mCamera.setParameters(parameters);
                mCamera.setPreviewDisplay(getHolder());
                mCamera.setPreviewCallback(mPreviewCallback);
            }
            // Runs on every call, so after stopPreview the held camera restarts without being
            // opened again.
            mCamera.startPreview();
            mPreviewing = true;
        } catch (IOException | RuntimeException e) {
            // A camera that can't be opened or set up is released. mPreviewing stays false, and
            // the next startPreview tries a fresh open.
            releaseCamera();
        }
    }

    public void stopPreview() {
        if (mCamera != null) mCamera.stopPreview();
        mPreviewing = false;
    }

    public void autofocus() {
        // Does nothing unless a camera is previewing. The null callback means no one receives the
        // focus result.
        if (mCamera != null && mPreviewing) mCamera.autoFocus(null);
    }

    public void releaseCamera() {
        if (mCamera != null) {
            // The callback is detached first, so no frame reaches it while the camera stops and is
            // freed.
            mCamera.setPreviewCallback(null);
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
        mPreviewing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
}
