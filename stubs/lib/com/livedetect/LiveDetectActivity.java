/*
 * Stand-in for the action-liveness SDK's LiveDetectActivity (com.livedetect, not served): a
 * device's camera check. It takes the "comprehensive_set" options, picks the actions to perform
 * (selectActionsNum of "actions", shuffled when isRandomable), takes the face picture through the
 * platform's capture intent and returns RESULT_OK with the "result" bundle the SDK gives: mMove
 * (the actions done), mRezion (the failure reason, empty on a pass), check_pass and pic_result
 * (the captured picture as JPEG bytes). A cancelled capture, or none, returns RESULT_CANCELED.
 */
package com.livedetect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveDetectActivity extends Activity {

    private final StringBuilder moves = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle set = getIntent().getBundleExtra("comprehensive_set");
        if (set == null) {
            set = new Bundle();
        }
        List<Character> actions = new ArrayList<>();
        for (char c : set.getString("actions", "0").toCharArray()) {
            actions.add(c);
        }
        if (set.getBoolean("isRandomable")) {
            Collections.shuffle(actions);
        }
        int count = Math.min(actions.size(), Integer.parseInt(set.getString("selectActionsNum", "1")));
        for (char c : actions.subList(0, count)) {
            moves.append(c);
        }
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // without EXTRA_OUTPUT the capture hands its picture back as the "data" extra
        Bitmap face = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (face == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

        Bundle result = new Bundle();
        result.putString("mMove", moves.toString());
        result.putString("mRezion", "");
        result.putBoolean("check_pass", true);
        result.putByteArray("pic_result", jpeg.toByteArray());
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }
}
