/*
 * Static factories that give callers an AdAdapter for each ad format. The native, banner and
 * interstitial methods build a new adapter on every call, passing the listener to it where one is
 * taken. The rewarded-video method returns whatever RewardedVideoAdapter.getInstance() supplies.
 */
package com.selbelia.link;

import app.ads.thd.am.BannerAdapter;
import app.ads.thd.am.InterstitialAdapter;
import app.ads.support.NativeAdAdapter;
import app.ads.support.RewardedVideoAdapter;

import base.ads.api.AdAdapter;
import base.ads.api.BannerListener;
import base.ads.api.InterstitialListener;
import base.ads.api.RewardedVideoListener;

public class AdmobLink {

    public static AdAdapter initAdvancedNative() {
        return new NativeAdAdapter();
    }

    public static AdAdapter initBanner(BannerListener listener) {
        return new BannerAdapter(listener);
    }

    public static AdAdapter initInterstitial(InterstitialListener listener) {
        return new InterstitialAdapter(listener);
    }

    public static AdAdapter initRewardedVideo(RewardedVideoListener listener) {
        return RewardedVideoAdapter.getInstance();
    }

}
