/*
 * Application subclass that publishes itself through static fields, starts the app-open ad manager
 * during creation, and installs multidex support before onCreate runs.
 */
package com.quaretor.tipsabidancecc;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class otlroohelp_Application extends Application {

    public static otlroohelp_Application instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        if (appContext == null) {
            appContext = this;
        }
        instance = this;

        // The manager is not stored here; its constructor's lifecycle registrations keep it alive.
        new otlroohelp_AdMobAppOpenManager(this);
        appContext = this;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // by then.
        MultiDex.install(this);
    }
}
