/*
 * loadData calls start, which tells the view to begin, then fetches PROXY_SERVER_URL plus
 * config/init on a new thread and parses the JSON into an InitDataResponse. It then posts to the
 * main thread either success or failure, followed by stop. View callbacks therefore run on the
 * main thread, and onBegin and onFinish bracket every load.
 */
package com.obnolia.lj30lts.ww_mvp.ww_initConfig;

import android.os.Handler;
import android.os.Looper;

import com.obnolia.lj30lts.base.Constant;
import com.obnolia.lj30lts.base.WWPresenter;
import com.obnolia.lj30lts.model.InitDataResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the init config from the proxy server that the mirror check found, off the main thread,
 * and reports it to the view on the main thread.
 */
public class ConfigPresenter implements WWPresenter {
    public static final String CONFIG_PATH = "config/init";

    private final ConfigView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ConfigPresenter(ConfigView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.onBegin();
    }

    @Override
    public void stop() {
        view.onFinish();
    }

    public void loadData() {
        start();
        final String url = Constant.PROXY_SERVER_URL + CONFIG_PATH;
        new Thread(new Runnable() {
            @Override
            public void run() {
                InitDataResponse response = null;
                String error = null;
                try {
                    JSONObject json = new JSONObject(get(url));
                    // staticUrl is required, and a missing key throws into the failure path;
                    // backState and updateUrl fall back to 0 and an empty string.
                    response = new InitDataResponse(json.getString("staticUrl"), json.optInt("backState"), json.optString("updateUrl"));
                } catch (Exception e) {
                    // Any failure, whether network, HTTP status or JSON, reaches the view as the
                    // exception's text.
                    error = e.toString();
                }
                final InitDataResponse result = response;
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            view.getDataSuccess(result);
                        } else {
                            view.getDataFailed(message);
                        }
                        // stop runs after either outcome, so onFinish follows every onBegin.
                        stop();
                    }
                });
            }
        }).start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        // A non-200 answer becomes an exception, so loadData reports it like any other error.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IllegalStateException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // The body is decoded as UTF-8, whatever charset the response declares.
            return out.toString("UTF-8");
        }
    }
}
