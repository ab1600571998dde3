/*
 * Sets or clears flags on the given activity's window: fullScreen adds or removes the fullscreen
 * flag, and setTransparent makes the status bar translucent.
 */
package com.obnolia.lj30lts.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window flags for the status bar.
 */
public class StatusBarUtil {
    public static void fullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Only adds the translucent flag; nothing here clears it again.
     */
    public static void setTransparent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
