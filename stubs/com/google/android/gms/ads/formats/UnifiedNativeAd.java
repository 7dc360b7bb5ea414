package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AdMob's UnifiedNativeAd (SDK 19): a placeholder ad with fixed texts and plain
 * colour images. performClick tells the loader's AdListener of a click.
 */
public class UnifiedNativeAd extends NativeAd {
    private final AdListener adListener;
    private boolean destroyed;

    public UnifiedNativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Test Ad: native ad";
    }

    public String getBody() {
        return "A placeholder ad from the AdMob stand-in.";
    }

    public String getAdvertiser() {
        return "Stand-in advertiser";
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * Never null here, while a real ad may lack an icon and then returns null.
     */
    public NativeAd.Image getIcon() {
        return new PlainImage(0xFF4CAF50);
    }

    public List<NativeAd.Image> getImages() {
        return Collections.<NativeAd.Image>singletonList(new PlainImage(0xFF90CAF9));
    }

    void performClick() {
        if (adListener != null && !destroyed) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    private static class PlainImage extends NativeAd.Image {
        private final int color;

        PlainImage(int color) {
            this.color = color;
        }

        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(color);
        }
    }
}
