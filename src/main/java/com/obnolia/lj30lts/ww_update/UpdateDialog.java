/*
 * Builds and shows a system alert with an update button and a cancel button. The update button
 * opens the update link from the init config held by AppUtil through a VIEW intent, so that config
 * must be loaded before the button is pressed. Cancel only dismisses the alert.
 */
package com.obnolia.lj30lts.ww_update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obnolia.lj30lts.utils.AppUtil;

/**
 * Tells that a new version is out; its update button opens the init config's update link.
 */
public class UpdateDialog {
    private final Activity activity;

    public UpdateDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("有新版本可用，请更新后使用")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtil.getInitDataResponse().getUpdateUrl())));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
