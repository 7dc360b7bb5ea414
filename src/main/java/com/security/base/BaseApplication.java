/*
 * Stores the application context in a static field in onCreate; getContext returns null until that
 * has run.
 */
package com.security.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has none at hand (helpers, view holders).
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
