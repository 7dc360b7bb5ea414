package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.google.android.gms.ads.StandInAds;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Pangle's TTAdNative: each load posts a placeholder ad to its listener, or an error
 * before TTAdSdk.init or for a code id given to StandInAds.failFor (the stand-ins' one switch).
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!failed(adSlot, listener)) {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                    // Cached is reported right after load here, while Pangle reports it only once
                    // the video has finished downloading.
                    listener.onRewardVideoCached();
                }
            }
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    private void loadExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!failed(adSlot, listener)) {
                    // Always one ad, whatever count the slot asks for, where Pangle can return up
                    // to the slot's ad count.
                    List<TTNativeExpressAd> ads = Collections.singletonList(new TTNativeExpressAd(context, adSlot));
                    listener.onNativeExpressAdLoad(ads);
                }
            }
        });
    }

    private static boolean failed(AdSlot adSlot, ErrorListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(-1, "sdk not initialized");
        } else if (StandInAds.fails(adSlot.getCodeId())) {
            listener.onError(20001, "no fill");
        } else {
            return false;
        }
        return true;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
