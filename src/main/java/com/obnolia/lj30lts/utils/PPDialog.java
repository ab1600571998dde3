/*
 * Inflates the consent layout into itself and exposes its three text views as public fields, so
 * the host screen sets the text and attaches the disagree and agree handlers.
 */
package com.obnolia.lj30lts.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnolia.lj30lts.R;

/**
 * Body of the consent dialog: its text and the disagree and agree buttons.
 */
public class PPDialog extends FrameLayout {
    public TextView contentTv;
    public TextView dismissTv;
    public TextView confirmTv;

    public PPDialog(Context context) {
        super(context);
        // Inflating with this view as root attaches the layout's children, which the findViewById
        // calls below then find.
        LayoutInflater.from(context).inflate(R.layout.view_pp_dialog, this);
        contentTv = findViewById(R.id.contentTv);
        dismissTv = findViewById(R.id.dismissTv);
        confirmTv = findViewById(R.id.confirmTv);
    }
}
