/*
 * Turns one NV21 camera frame into the preview part of the result image. It rotates the frame
 * according to the current RotateSetting code, mirrors it left to right for the mirrored codes,
 * and scales it to the fragment's previewWidth by previewHeight. It then stores the result as
 * fragment.previewBitmap and calls composeResultImage, which merges it with the screenshot once
 * both exist.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.tencent.cloud.huiyansdkface.facelight.tools.Utils;
import com.tencent.cloud.huiyansdkface.facelight.tools.cam.RotateSetting;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.record.h264.Util;

/**
 * Description: 通过previewData获取第一张图片
 */
public final class PreviewPicTask implements Runnable {

    /**
     * The frame array is kept by reference until run, so the caller should not refill it in the
     * meantime.
     */
    final FaceWillFragment fragment;
    final byte[] previewData;

    public PreviewPicTask(FaceWillFragment fragment, byte[] previewData) {
        this.fragment = fragment;
        this.previewData = previewData;
    }

    @Override
    public void run() {
        WLogger.d("FaceWillFragment", "getPreviewPic");
        Bitmap preview = null;
        byte[] tmpData;
        // Only rotation codes 1, 5, 6 and 7 are handled. Any other code leaves preview null, and
        // the task then ends without a result image.
        int rotate = RotateSetting.getRotate();
        switch (rotate) {
            case 1:
                WLogger.d("FaceWillFragment", "showLastPic ROTATE_CLOCKWISE_0");
                preview = fragment.yuvToBitmap(previewData);
                break;
            case 6:
                WLogger.d("FaceWillFragment", "showLastPic ROTATE_CLOCKWISE_90");
                // Rotating the NV21 data by 90 degrees swaps its width and height, which matches
                // the camHeight-by-camWidth layout that yuvToBitmap expects.
                tmpData = Util.rotateNV21Degree90(previewData, fragment.camWidth, fragment.camHeight);
                preview = fragment.yuvToBitmap(tmpData);

                break;
            case 5:
                WLogger.d("FaceWillFragment", "showLastPic ROTATE_CLOCKWISE_90_MIRROR");
                tmpData = Util.rotateNV21Degree90(previewData, fragment.camWidth, fragment.camHeight);

                preview = fragment.yuvToBitmap(tmpData);
                if (preview == null) {
                    WLogger.e("FaceWillFragment", "onPreviewFrame bitmap is null");
                } else {
                    // A scale of -1 on x flips the image left to right; createBitmap with this
                    // matrix keeps the same width and height.
                    Matrix mv = new Matrix();
                    mv.postScale(-1, 1);//左右镜像
                    preview = Bitmap.createBitmap(preview, 0, 0, preview.getWidth(), preview.getHeight(), mv, true);
                }
                break;

            case 7:
                WLogger.d("FaceWillFragment", "showLastPic ROTATE_CLOCKWISE_270_MIRROR");

                tmpData = Utils.rotateYUV420Degree270(previewData, fragment.camWidth, fragment.camHeight);
                preview = fragment.yuvToBitmap(tmpData);
                if (preview == null) {
                    WLogger.e("FaceWillFragment", "onPreviewFrame bitmap is null");
                } else {
                    Matrix mv1 = new Matrix();
                    mv1.postScale(-1, 1);//左右镜像
                    preview = Bitmap.createBitmap(preview, 0, 0, preview.getWidth(), preview.getHeight(), mv1, true);
                }
                break;
        }
        if (preview == null) {
            WLogger.e("FaceWillFragment", "onPreviewFrame bitmap is null");
            return;
        }
        int w = preview.getWidth();
        int h = preview.getHeight();
        // Example: a 480x640 frame with previewWidth 240 and previewHeight 320 is scaled by 0.5
        // both ways; unequal factors stretch the image.
        float scaleW = (float) (fragment.previewWidth) / w;
        float scaleH = (float) (fragment.previewHeight) / h;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);

        fragment.previewBitmap = Bitmap.createBitmap(preview, 0, 0, w, h, matrix, true);

        // 与第二张照片合并后输出
        fragment.composeResultImage();

    }
}
