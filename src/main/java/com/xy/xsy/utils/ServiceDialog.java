/*
 * A modal dialog that can be closed only with its two buttons, because back and outside touches
 * are turned off. Each button dismisses the dialog and then calls the listener's confirm or
 * cancel.
 */
package com.xy.xsy.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.xy.xsy.R;

/**
 * Asks the merchant to accept the service terms on first start: accept or decline.
 */
public class ServiceDialog extends Dialog {

    private MessageListener messageListener;

    public ServiceDialog(Context context) {
        super(context, R.style.message_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_dialog_layout);
        // With setCancelable(false), back cannot close the dialog without the listener learning
        // about it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            // Dismissing before the callback means the dialog is already closing while the
            // listener runs.
            dismiss();
            // messageListener has no null check, so setMessageListener must be called before the
            // user can press either button.
            messageListener.confirm();
        });
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
            messageListener.cancel();
        });
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        void confirm();

        void cancel();
    }
}
