/*
 * Tests of the launch screen: config loading, the choice between login and main screens, and the
 * mirror check with its retries. They also cover the update dialog shown when the server reports
 * back state 1. The tests run against the base class's local HTTP server, and a stopped server
 * stands for an unreachable mirror. GetUrlUtils results reach a listener asynchronously, so each
 * check polls with waitFor before asserting.
 */
package com.obnolia.lj30lts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.obnolia.lj30lts.activity.LaunchActivity;
import com.obnolia.lj30lts.activity.LoginActivity;
import com.obnolia.lj30lts.activity.MainActivity;
import com.obnolia.lj30lts.base.Constant;
import com.obnolia.lj30lts.model.UserModel;
import com.obnolia.lj30lts.utils.AppUtil;
import com.obnolia.lj30lts.utils.GetUrlUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import io.realm.Realm;

public class LaunchTest extends AppTestBase {

    @Test
    public void launchLoadsConfigThenOpensLoginWithoutUserAndMainWithOne() {
        // With no stored user, launch leads to login; the config it loads names the test server as
        // its static URL.
        follow(launch(), LoginActivity.class);
        assertEquals(base, AppUtil.getInitDataResponse().getStaticUrl());

        // Once a master user is committed, the same launch goes to the main screen instead.
        storeMasterUser();
        follow(launch(), MainActivity.class);
    }

    @Test
    public void mirrorCheckFallsBackToSecondMirrorAndFailsWhenBothAreDead() {
        // deadBase leaves a port with nothing listening on it, and startServer then points base
        // back at a live server.
        String dead = deadBase();
        startServer(0);
        // A one-element array lets the anonymous listener store a result that the waitFor lambdas
        // can read, since locals captured by lambdas must be effectively final.
        String[] answer = new String[1];
        GetUrlUtils.GetUrlListener listener = new GetUrlUtils.GetUrlListener() {
            @Override
            public void success(String realUrl) {
                answer[0] = realUrl;
            }

            @Override
            public void fail() {
                answer[0] = "fail";
            }
        };
        // The first URL is dead and the second answers, so success receives the live server's base
        // URL with the "icon/b.jpg" path stripped.
        GetUrlUtils.checkUrl(dead + "icon/a.jpg", base + "icon/b.jpg", listener);
        waitFor(() -> answer[0] != null);
        assertEquals(base, answer[0]);

        answer[0] = null;
        // With both URLs dead, the listener gets fail.
        GetUrlUtils.checkUrl(dead + "icon/a.jpg", dead + "icon/b.jpg", listener);
        waitFor(() -> answer[0] != null);
        assertEquals("fail", answer[0]);

        // The app's own mirrors cannot be reached from here: the launch screen stays open.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> launch.checkUrlTimes == 2);
        // Idling the main looper runs any callbacks posted after the checks, so the finishing
        // state below is final.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(launch.isFinishing());
    }

    @Test
    public void failedLoadRerunsMirrorCheckAndStopsAfterTheCount() throws Exception {
        // Pointing the proxy at a dead address makes the config load fail.
        Constant.PROXY_SERVER_URL = deadBase();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The failed load asks for a new mirror check.
        waitFor(() -> launch.checkUrlTimes == 3);
        assertTrue(Constant.RESET_URL);
        // Each time a mirror answers, the load runs again and fails again.
        launch.urlListener.success(Constant.PROXY_SERVER_URL);
        waitFor(() -> launch.checkUrlTimes == 5);
        launch.urlListener.success(Constant.PROXY_SERVER_URL);
        waitFor(() -> launch.checkUrlTimes == 7);
        // After the wait and the idle, the count is still 7, so no further rounds start on their
        // own.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, launch.checkUrlTimes);
        assertFalse(launch.isFinishing());
    }

    @Test
    public void backStateOneShowsUpdateDialogWhoseButtonOpensTheLink() {
        // With startServer(1), the test expects the update dialog on the main screen.
        startServer(1);
        storeMasterUser();
        MainActivity main = follow(launch(), MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button starts an ACTION_VIEW intent whose data is the update URL from the
        // loaded config.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppUtil.getInitDataResponse().getUpdateUrl(), view.getDataString());
    }

    /** The address of a server that was started and stopped again. */
    private String deadBase() {
        // Only server is restored afterwards; base keeps the stopped address, so callers that need
        // a live base call startServer again.
        HttpServer running = server;
        startServer(0);
        String dead = base;
        server.stop(0);
        server = running;
        return dead;
    }

    static void storeMasterUser() {
        // The user is created in a committed transaction, so a launch started after this call
        // finds it.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserModel user = realm.createObject(UserModel.class);
        user.setUserId(1);
        user.setName("测试");
        user.setMaster(true);
        realm.commitTransaction();
    }
}
