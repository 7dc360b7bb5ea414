/*
 * Native express variant with no adapter listener: callbacks go to the load's listener or to one
 * that overrides nothing, and only the request call differs.
 */
package app.ads.thd.am;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import base.ads.api.BaseAdListener;

/**
 * Pangle native express ad, drawn into the container as TTBannerAdapter does.
 */
public class TTNativeAdapter extends TTBannerAdapter {

    public TTNativeAdapter() {
        super((BaseAdListener) null);
    }

    @Override
    void request(TTAdNative adNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadNativeExpressAd(adSlot, listener);
    }
}
