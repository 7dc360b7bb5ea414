package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's com.google.android.gms.ads.AdListener (SDK 19): ad lifecycle callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
