package com.drabetec.instance;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.util.BmpUtil;
import com.drabetec.view.CameraView;

/**
 * The ID-card preview's frames: each becomes the current frame and goes to the ID check. With no
 * check running and no ID photo yet, the frame is the picture taken: the preview stops there.
 */
public class PictureBaseImpl implements Camera.PreviewCallback {
    private final CameraView mCameraView;
    private final AfterPictureCallBack mCallBack;
    private Bitmap mCurFrame;

    public PictureBaseImpl(CameraView cameraView, AfterPictureCallBack callBack) {
        mCameraView = cameraView;
        mCallBack = callBack;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Every frame is converted, even when nothing checks it, so getCurFrame holds the latest
        // one.
        mCurFrame = BmpUtil.Nv21ToBitmap(data, size.width, size.height);
        IdAutoCheckInstance check = IdAutoCheckInstance.getInstance();
        if (check != null && check.IsInit()) {
            check.setLastBmpCache(mCurFrame);
        } else if (CollectInfoInstance.getInstance().getFrontId() == null) {
            mCameraView.stopPreview();
            mCallBack.afterTakePicture();
        }
    }

    public Bitmap getCurFrame() {
        return mCurFrame;
    }

    public void clearBmp() {
        mCurFrame = null;
    }
}
