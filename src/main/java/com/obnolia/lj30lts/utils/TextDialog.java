/*
 * Inflates the document dialog layout into itself and keeps its four text views. The agree and
 * disagree buttons are public so the host can attach handlers, while the title and text are
 * private and change only through setTitle and setContentStr.
 */
package com.obnolia.lj30lts.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnolia.lj30lts.R;

/**
 * Body of a document dialog: a title, the document's text and the disagree and agree buttons.
 */
public class TextDialog extends FrameLayout {
    public TextView agreeTv;
    public TextView disagreeTv;
    private final TextView titleTv;
    private final TextView contentTv;

    public TextDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_text_dialog, this);
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        agreeTv = findViewById(R.id.agreeTv);
        disagreeTv = findViewById(R.id.disagreeTv);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setContentStr(String content) {
        contentTv.setText(content);
    }
}
