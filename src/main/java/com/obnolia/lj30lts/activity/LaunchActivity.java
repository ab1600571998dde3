/*
 * Startup screen that makes sure a server address is ready, loads the initial config through
 * ConfigPresenter and then routes the user. When no proxy URL is set, or a reset was asked for,
 * checkUrl tries the two mirror addresses first and loads data only on success. A failed load sets
 * RESET_URL and starts the whole check again, until the shared failure counter passes 6. A
 * successful load saves the response, then opens the login screen if no user is stored or the main
 * screen if one is, and closes this screen.
 */
package com.obnolia.lj30lts.activity;

import android.os.Bundle;
import android.util.Log;

import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.base.Constant;
import com.obnolia.lj30lts.base.WWActivity;
import com.obnolia.lj30lts.model.InitDataResponse;
import com.obnolia.lj30lts.utils.AppUtil;
import com.obnolia.lj30lts.utils.UserUtil;
import com.obnolia.lj30lts.ww_mvp.ww_initConfig.ConfigPresenter;
import com.obnolia.lj30lts.ww_mvp.ww_initConfig.ConfigView;

public class LaunchActivity extends WWActivity implements ConfigView {

    private ConfigPresenter configPresenter;
    /**
     * The two candidate addresses that checkUrl is given as a pair.
     */
    private final String A_URL = "https://mirror-a.example/icon/1597135486205-200-35-1.jpg";
    private final String B_URL = "https://mirror-b.example/icon/1597135486276-200-35-1.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acrivity_launch);
        // The activity is handed to the presenter as its ConfigView, so results come back through
        // getDataSuccess and getDataFailed.
        configPresenter = new ConfigPresenter(this);
        initConfig();
    }

    private void initConfig() {
        // The mirror check runs when no proxy server URL is set, or when a failed load asked for a
        // new check (RESET_URL). Otherwise the config loads directly.
        if (Constant.PROXY_SERVER_URL.equals("") || Constant.RESET_URL) {
            checkUrl(A_URL, B_URL, new RequestListener() {
                @Override
                public void success() {
                    // Only the success callback goes on to load the config; fail just logs, and
                    // this screen stays as it is.
                    Log.e("BaseActivity", "success: ");
                    loadData();
                }

                @Override
                public void fail() {
                    Log.e("BaseActivity", "fail: ");
                }
            });
        } else {
            loadData();
        }
    }

    private void loadData() {
        configPresenter.loadData();
    }

    /**
     * {@link ConfigView}
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String message) {

    }

    @Override
    public void getDataSuccess(InitDataResponse response) {
        // The response is saved before routing, so the next screen can read the saved config.
        AppUtil.saveLoadDataResponse(response);
        nextStep();
    }

    @Override
    public void getDataFailed(String response) {
        // The counter lives outside this class and grows on every failure. Failures 1 to 6 retry,
        // and the seventh stops, with no further request and no navigation.
        checkUrlTimes++;
        if (checkUrlTimes > 6) {
            // give up after repeated failures
        } else {
            // Setting the flag forces initConfig down the mirror-check branch even though a proxy
            // URL is already set.
            Constant.RESET_URL = true;
            initConfig();
        }
    }

    private void nextStep() {
        // With no stored user the login screen opens, otherwise the main screen. Either way this
        // screen finishes so back does not return to it.
        if (UserUtil.getUser() == null) {
            LoginActivity.jump(this);
            finish();
        } else {
            MainActivity.jump(this);
            finish();
        }
    }
}
