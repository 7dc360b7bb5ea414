package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for Pangle's TTAdSdk: init keeps the config; until it has run with an app id, every
 * load fails with "sdk not initialized".
 */
public final class TTAdSdk {
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        // Keeps the config and ignores the context.
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        return config != null && config.getAppId() != null;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
