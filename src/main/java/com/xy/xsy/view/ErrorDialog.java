/*
 * A two-button dialog whose title and text are set before it is shown. setTitle and setContent
 * only store strings, and onCreate copies them into the views. Either button dismisses the dialog
 * and then, if a listener is set, reports Yes with the stored content or reports No. checkLines
 * waits until the text has been laid out and then aligns it by its line count.
 */
package com.xy.xsy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.xy.xsy.R;

/**
 * A notice with a title, a text and Yes/No buttons; either button closes it.
 */
public class ErrorDialog extends Dialog {

    private String title;
    private String content;
    private TextView tv_title;
    private TextView tv_content;
    private MessageListener messageListener;

    public ErrorDialog(Context context) {
        super(context, R.style.message_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_dialog_layout);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        // Title and content stored before show appear here. A string never set is null, which
        // TextView shows as empty.
        tv_title.setText(title);
        tv_content.setText(content);
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            dismiss();
            if (messageListener != null) {
                // Yes gets the string stored by setContent, not the view's current text.
                messageListener.Yes(content);
            }
        });
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
            if (messageListener != null) {
                messageListener.No();
            }
        });
    }

    /**
     * This String overload wins over Dialog's own setTitle for String arguments and only stores
     * the text. Calling it after onCreate has run does not change the title on screen.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** A text of one line stands centred, a longer one from the left. */
    public void checkLines() {
        // tv_content is assigned only in onCreate, so this must be called after the dialog is
        // shown. Posting waits for the text view's layout, when getLineCount returns the real
        // count.
        tv_content.post(() -> tv_content.setGravity(tv_content.getLineCount() > 1 ? Gravity.START : Gravity.CENTER));
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        void Yes(String content);

        void No();
    }
}
