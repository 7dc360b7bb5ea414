/*
 * Reuses TTBannerAdapter's load with no container and no renderers, so the rendered view is placed
 * nowhere; the ad appears only when show calls showInteractionExpressAd over the load's Activity.
 */
package app.ads.thd.am;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import base.ads.api.BaseAdListener;
import base.ads.api.InterstitialListener;

/**
 * Pangle interstitial express ad: load, then show over the Activity it was loaded with.
 */
public class TTInterstitialAdapter extends TTBannerAdapter {

    public TTInterstitialAdapter(InterstitialListener listener) {
        super(listener);
    }

    @Override
    public void load(Context context, String adUnitId, BaseAdListener listener, boolean isDebug) {
        load(context, adUnitId, null, null, listener, isDebug);
    }

    @Override
    void request(TTAdNative adNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadInteractionExpressAd(adSlot, listener);
    }

    /** The ad's show and dismiss go to listener when one is given. */
    @Override
    public void show(BaseAdListener listener) {
        // Nothing happens unless isReady holds and load was given an Activity.
        if (isReady() && context instanceof Activity) {
            if (listener != null) {
                // Replacing target sends the ad's later callbacks from the interaction listener
                // set in load to show's listener.
                target = listener;
            }
            expressAd.showInteractionExpressAd((Activity) context);
        }
    }
}
