/*
 * Wraps an AdMob InterstitialAd: load creates the ad and reports its progress, isReady checks that
 * it finished loading, and show hands the ad a new forwarder before displaying it. Each load
 * replaces the held ad.
 */
package app.ads.thd.am;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

import app.ads.support.AdUtils;
import base.ads.api.AdAdapter;
import base.ads.api.BaseAdListener;
import base.ads.api.AdLoadResult;
import base.ads.api.InterstitialListener;

/**
 * AdMob interstitial: load, then show. Load callbacks go to the load's listener (or the one the
 * adapter was made with); once shown, the ad's callbacks go to show's listener.
 */
public class InterstitialAdapter extends AdAdapter {
    private final InterstitialListener interstitialListener;
    private InterstitialAd interstitialAd;

    public InterstitialAdapter(InterstitialListener listener) {
        this.interstitialListener = listener;
    }

    @Override
    public void load(Context context, final String adUnitId, BaseAdListener listener, boolean isDebug) {
        final InterstitialAd ad = new InterstitialAd(context);
        // Kept so isReady and show act on the latest load.
        interstitialAd = ad;
        ad.setAdUnitId(adUnitId);
        ForwardingAdListener forward = new ForwardingAdListener(listener != null ? listener : interstitialListener) {
            @Override
            public void onAdLoaded() {
                markLoaded();
                this.listener.onAdLoaded(new AdLoadResult(ad, adUnitId, false));
            }
        };
        ad.setAdListener(forward);
        ad.loadAd(AdUtils.buildRequest(context, isDebug));
        // Sent right after the request starts, to the same resolved listener that gets the load
        // callbacks.
        forward.listener.onAdRequested(adUnitId);
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void show(BaseAdListener listener) {
        // Does nothing when no ad has finished loading.
        if (isReady()) {
            // This forwarder has no onAdLoaded override; it carries impressions, clicks and close
            // to show's listener.
            interstitialAd.setAdListener(new ForwardingAdListener(listener != null ? listener : interstitialListener));
            interstitialAd.show();
        }
    }
}
