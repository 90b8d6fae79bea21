/*
 * Stand-in for the action-liveness SDK's LiveDetectActivity (com.livedetect, not served): a
 * device's camera check. It takes the "comprehensive_set" options, picks the actions to perform
 * (selectActionsNum of "actions", shuffled when isRandomable), makes a plain picture as the
 * captured face and returns RESULT_OK with the "result" bundle the SDK gives: mMove (the actions
 * done), mRezion (the failure reason, empty on a pass), check_pass and pic_result (JPEG bytes).
 */
package com.livedetect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveDetectActivity extends Activity {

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
        StringBuilder moves = new StringBuilder();
        for (char c : actions.subList(0, count)) {
            moves.append(c);
        }

        Bitmap face = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(230, 200, 170));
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
