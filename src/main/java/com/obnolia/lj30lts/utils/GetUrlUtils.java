/*
 * Tries two addresses in order on a new thread and hands the outcome back through a Handler on the
 * main looper, so the listener is always called on the main thread. The first address that answers
 * 200 wins, success receives its base address, and fail fires when neither answers.
 */
package com.obnolia.lj30lts.utils;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Mirror check: off the main thread, GETs url1, then url2 when url1 does not answer 200, and
 * reports on the main thread the base address (scheme://host[:port]/) of the mirror that answered.
 */
public class GetUrlUtils {

    public interface GetUrlListener {
        void success(String realUrl);

        void fail();
    }

    public static void checkUrl(final String url1, final String url2, final GetUrlListener listener) {
        // The Handler is bound to the main looper, not to the caller's thread, so posting back
        // works whichever thread calls checkUrl.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // url2 is tried only when url1 fails; an exception or any code other than 200
                // counts as no answer.
                String found = answers(url1) ? url1 : answers(url2) ? url2 : null;
                final String realUrl = found == null ? null : baseOf(found);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (realUrl == null) {
                            listener.fail();
                        } else {
                            listener.success(realUrl);
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean answers(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // getResponseCode sends the request; the 5 s connect and read limits bound each try,
            // so both tries together take roughly 20 s at most.
            int code = connection.getResponseCode();
            connection.disconnect();
            return code == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        }
    }

    private static String baseOf(String url) {
        try {
            URL u = new URL(url);
            return u.getProtocol() + "://" + u.getHost() + (u.getPort() == -1 ? "" : ":" + u.getPort()) + "/";
        } catch (Exception e) {
            return null;
        }
    }
}
