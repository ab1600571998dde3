/*
 * Runs the whole app from LaunchActivity against the stub server and follows each started activity
 * until none starts within five seconds. It then draws the last screen, with any showing dialog
 * centred over it, into a PNG file.
 */
package com.obnolia.lj30lts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obnolia.lj30lts.activity.LaunchActivity;
import com.obnolia.lj30lts.base.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import appserver.AppServer;

/**
 * Starts the app under Robolectric, its host here (see README): the stubs/ server on a free port,
 * PROXY_SERVER_URL pointed at it, then LaunchActivity as Android would start it, following every
 * activity it starts. Prints each screen and saves the last one as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = AppServer.start(0, 0);
        Constant.PROXY_SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // Each round polls the current screen for a started activity; the loop ends when five
        // seconds pass without one.
        while (true) {
            Activity current = screen;
            long end = System.currentTimeMillis() + 5000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                AppTestBase.waitFor(() -> true);
                // The 50 ms sleep between polls gives background work time to start the next
                // screen.
                Thread.sleep(50);
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null) break;
            // The next screen's class is loaded by name and built with the same intent, so its
            // extras reach it.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        AppTestBase.waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        // The bitmap matches the root view's measured size; the dialog is drawn onto the same
        // canvas.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog shown on " + screen.getClass().getSimpleName());
            View window = dialog.getWindow().getDecorView();
            // The dialog is centred: a 1080-wide root and an 800-wide dialog give an offset of
            // 140.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The stream closes even if compress fails; PNG is lossless, so the quality value of 100
        // is ignored.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
        server.stop(0);
    }
}
