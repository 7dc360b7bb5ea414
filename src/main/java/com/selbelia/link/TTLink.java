/*
 * Starts the TTAdSdk and hands out AdAdapter objects for each ad format. init builds a TTAdConfig
 * from the caller's app id and debug flag plus the app_name string resource, then passes it to
 * TTAdSdk.init. The native, banner and interstitial factories create a new TT adapter per call.
 * The rewarded-video factory returns the RewardVideoManager instance.
 */
package com.selbelia.link;

import com.ralrobex.app.security.tool.R;
import app.ads.support.RewardVideoManager;
import app.ads.thd.am.TTBannerAdapter;
import app.ads.thd.am.TTInterstitialAdapter;
import app.ads.thd.am.TTNativeAdapter;

import android.content.Context;

import base.ads.api.AdAdapter;
import base.ads.api.BannerListener;
import base.ads.api.InterstitialListener;
import base.ads.api.RewardedVideoListener;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTLink {

    public static void init(Context context, String appId, boolean debug) {
        // Only appId, the app name and debug depend on the arguments. The remaining builder
        // settings are fixed: no TextureView, pages allowed over the lock screen, multi-process
        // support on, and coppa and GDPR both set to 0.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false)
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(-1)
                .allowShowPageWhenScreenLock(true)
                .debug(debug)
                .supportMultiProcess(true)
                .coppa(0)
                .setGDPR(0);
        // The context must be able to resolve R.string.app_name, which the builder above reads
        // while the config is assembled.
        TTAdSdk.init(context, builder.build());
    }

    public static AdAdapter initAdvancedNative() {
        return new TTNativeAdapter();
    }

    public static AdAdapter initBanner(BannerListener listener) {
        return new TTBannerAdapter(listener);
    }

    public static AdAdapter initInterstitial(InterstitialListener listener) {
        return new TTInterstitialAdapter(listener);
    }

    public static AdAdapter initRewardedVideo(RewardedVideoListener listener) {
        return RewardVideoManager.getInstance();
    }

}
