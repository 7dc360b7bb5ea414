package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's UnifiedNativeAdView (SDK 19): the root of a native ad layout. Once the ad
 * is set, a tap on the call-to-action view is the ad's click; the other asset views are not
 * tracked.
 */
public class UnifiedNativeAdView extends FrameLayout {
    private View callToActionView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setImageView(View view) {
    }

    public void setNativeAd(final UnifiedNativeAd ad) {
        if (callToActionView != null) {
            callToActionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.performClick();
                }
            });
        }
    }
}
