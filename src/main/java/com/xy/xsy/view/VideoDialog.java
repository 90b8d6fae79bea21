package com.xy.xsy.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.xy.xsy.R;

/**
 * The home screen's "视频认证" prompt: Yes starts the video check, No closes the prompt.
 */
public class VideoDialog extends Dialog {

    private MessageListener messageListener;

    public VideoDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_dialog_layout);
        setCancelable(false);
        // Neither button dismisses here, and back does not close the dialog either, so the
        // listener decides when it closes.
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            if (messageListener != null) {
                messageListener.Yes(null);
            }
        });
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            if (messageListener != null) {
                messageListener.No();
            }
        });
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        /** name: this dialog takes no input, so it is null. */
        void Yes(String name);

        void No();
    }
}
