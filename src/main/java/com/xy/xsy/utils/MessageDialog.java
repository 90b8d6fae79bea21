/*
 * Shows a yes/no confirmation whose text is given through setContent before the first show,
 * because onCreate places it once. The back key or a touch outside also closes the dialog. Each
 * button first dismisses the dialog and then calls the matching listener method.
 */
package com.xy.xsy.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.xsy.R;

public class MessageDialog extends Dialog {
    private String content;

    @BindView(R.id.tv_content)
    TextView tv_content;

    public MessageDialog(Context context) {
        super(context, R.style.message_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_layout);
        ButterKnife.bind(this);
        setCancelable(true);
        // Looks up the same view again after ButterKnife has bound it.
        tv_content = findViewById(R.id.tv_content);
        setCanceledOnTouchOutside(true);
        tv_content.setText(content);
    }

    public void setContent(String content) {
        this.content = content;
    }


    private MessageListener messageListener;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }


    public interface MessageListener {
        void Yes();

        void No();
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_no:
                // With no listener set, the buttons do nothing, and they do not close the dialog
                // either.
                if (messageListener != null) {
                    dismiss();
                    messageListener.No();
                }
                break;

            case R.id.tv_yes:
                if (messageListener != null) {
                    dismiss();
                    messageListener.Yes();
                }
                break;
        }
    }
}
