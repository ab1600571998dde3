package com.obnolia.lj30lts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnolia.lj30lts.activity.LaunchActivity;
import com.obnolia.lj30lts.activity.LoginActivity;
import com.obnolia.lj30lts.activity.MainActivity;
import com.obnolia.lj30lts.base.Constant;
import com.obnolia.lj30lts.utils.AppUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Runs the app under Robolectric against the stubs/ server, started on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected HttpServer server;
    protected String base;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void resetApp() {
        Constant.PROXY_SERVER_URL = "";
        Constant.RESET_URL = false;
        AppUtil.saveLoadDataResponse(null);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    protected void startServer(int backState) {
        try {
            server = AppServer.start(0, backState);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until the condition holds, as background work posts back to it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return followController(from, expected).get();
    }

    public static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The last image picker that was started for a result, or null; empties the record. */
    public static ShadowActivity.IntentForResult lastPicker(Activity activity) {
        ShadowActivity.IntentForResult picker = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) picker = next;
        }
        return picker;
    }

    /** Clicks a view, then lets the click debouncing reset. */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Server up, PROXY_SERVER_URL pointed at it: the launch screen, once the config is loaded. */
    protected LaunchActivity launch() {
        if (server == null) startServer(0);
        Constant.PROXY_SERVER_URL = base;
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(launch::isFinishing);
        return launch;
    }

    /** Launch, then log in: the main screen. */
    protected MainActivity login() {
        LoginActivity login = follow(launch(), LoginActivity.class);
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirmTv));
        click(login.findViewById(R.id.loginTv));
        mainController = followController(login, MainActivity.class);
        return mainController.get();
    }

    /** Lays out a list so that its rows exist, and gives its row at adapter position i. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    /** The view of the main screen's tab fragment of the given class. */
    public static View tab(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    public static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
