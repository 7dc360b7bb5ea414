package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's banner AdView (SDK 19): a loaded banner is a placeholder "Test Ad" text of
 * the banner's size; a tap reports a click. A unit id given to StandInAds.failFor gets "no fill".
 */
public class AdView extends FrameLayout {
    /**
     * Defaults to BANNER with no check on the unit id, where AdMob's loadAd throws when the size
     * or unit id is unset.
     */
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                // With no listener the banner is never shown, where AdMob loads it without one.
                if (adListener == null) {
                    return;
                }
                if (StandInAds.fails(adUnitId)) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    return;
                }
                removeAllViews();
                addView(StandInAds.placeholder(getContext(), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                            adListener.onAdOpened();
                        }
                    }
                }), new LayoutParams(LayoutParams.MATCH_PARENT, dp(adSize.getHeight())));
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
