package com.obnolia.lj30lts;

import android.app.Application;

import io.realm.Realm;

/**
 * The application class named in the manifest: opens the default Realm before any screen uses it.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
