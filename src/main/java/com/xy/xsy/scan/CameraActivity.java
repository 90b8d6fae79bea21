/*
 * Opens the camera in onResume and releases it in onPause. The preview starts on the surface once
 * the SurfaceHolder callback reports it created. A press on bt_take takes a JPEG. The picture
 * callback hands it to recognise, which writes it to the cache directory, runs OcrManager.recognBC
 * on that file, sets the result and finishes the activity.
 */
package com.xy.xsy.scan;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.fenvatia.cc.bank.card.controler.OcrManager;
import com.fenvatia.cc.bank.card.vo.BankCardInfo;
import com.xy.xsy.R;
import com.xy.xsy.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * "视频识别": shows the camera preview, takes a picture of the bank card and recognises it with the
 * bank-card OCR. Returns result code 200, with the BankCardInfo as extra "bankcardinfo" when the
 * card was recognised and with no data when it was not.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * The result code is the same whether or not the card was recognised. Callers tell the two
     * cases apart by whether the data Intent is null.
     */
    public static final int RESULT_CODE = 200;
    private Camera camera;
    private OcrManager ocrManager;

    @Override
    public int initLayout() {
        return R.layout.scan_camera;
    }

    @Override
    public void init() {
        // Created once per activity, before any picture can be taken.
        ocrManager = new OcrManager(this);
        ((SurfaceView) findViewById(R.id.SurfaceView1)).getHolder().addCallback(this);
        findViewById(R.id.bt_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // camera is null after onPause, and the guard keeps a tap at that point from
                // calling takePicture on null.
                if (camera != null) {
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera c) {
                            recognise(data);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened on each resume. onPause releases it so that other apps can use it
        // while this screen is hidden.
        camera = Camera.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Uses the camera opened in onResume, which runs before the surface is created when
            // the screen appears.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Only stops the preview. The camera is released in onPause.
            camera.stopPreview();
        }
    }

    private void recognise(byte[] jpeg) {
        // Both files share fixed names in the cache directory, so each scan overwrites the
        // previous one.
        File photo = new File(getCacheDir(), "scan.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The first path is the photo to read. The second is the other path recognBC is given, in
        // the cache directory.
        BankCardInfo info = ocrManager.recognBC(photo.getPath(), new File(getCacheDir(), "card.jpg").getPath());
        // The extra is put only when the OCR status equals RECOGN_OK.
        setResult(RESULT_CODE, info.getRecStatus() == OcrManager.RECOGN_OK ? new Intent().putExtra("bankcardinfo", info) : null);
        finish();
    }
}
