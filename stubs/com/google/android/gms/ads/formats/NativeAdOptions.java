package com.google.android.gms.ads.formats;

/**
 * Stand-in for AdMob's NativeAdOptions (SDK 19): no options are kept.
 */
public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
