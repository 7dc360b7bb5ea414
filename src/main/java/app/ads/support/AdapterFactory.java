/*
 * Picks a banner loader from the network name a BannerLoadCallback reports, wrapping the matching
 * Link's banner adapter. The wrapper creates a fresh FrameLayout per load, hands it to the adapter
 * as the ad's container, and on success passes that same frame to the callback's notifyLoaded;
 * failure calls notifyLoadFailed. Readiness and destroy go straight to the wrapped adapter.
 */
package app.ads.support;

import android.content.Context;
import android.widget.FrameLayout;

import com.selbelia.link.AdmobLink;
import com.selbelia.link.TTLink;

import base.ads.api.AdAdapter;
import base.ads.api.AdError;
import base.ads.api.BaseAdListener;
import base.ads.api.AdLoadResult;
import base.ads.api.BannerAdLoader;
import base.ads.api.BannerLoadCallback;
import base.ads.api.RendererConfig;

/**
 * Banner loaders for BaseNetworkAdapter subclasses, by the callback's network name.
 */
public class AdapterFactory {

    /** Null for a network without a banner adapter. */
    public static BannerAdLoader createBannerLoader(BannerLoadCallback callback) {
        // Names are compared with the constant as receiver, so a null network name falls through
        // to null instead of throwing.
        if (AdConstants.PANGLE.equals(callback.getNetworkName())) {
            return new AdapterBannerLoader(TTLink.initBanner(null));
        }
        if (AdConstants.ADMOB.equals(callback.getNetworkName())) {
            return new AdapterBannerLoader(AdmobLink.initBanner(null));
        }
        return null;
    }

    /**
     * Loads through a Link's banner adapter into a frame of its own, which the callback gets.
     */
    private static class AdapterBannerLoader implements BannerAdLoader {
        private final AdAdapter adapter;

        AdapterBannerLoader(AdAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void load(Context context, String adUnitId, RendererConfig[] options,
                         final BannerLoadCallback callback, boolean testMode) {
            // A new frame per load means each result reaches the callback in its own container;
            // the listener captures this local frame, not a field.
            final FrameLayout frame = new FrameLayout(context);
            adapter.load(context, adUnitId, frame, options, new BaseAdListener() {
                @Override
                public void onAdLoaded(AdLoadResult result) {
                    callback.notifyLoaded(frame);
                }

                @Override
                public void onAdFailed(AdError error) {
                    callback.notifyLoadFailed();
                }
            }, testMode);
        }

        @Override
        public boolean isReady() {
            return adapter.isReady();
        }

        @Override
        public void destroy() {
            adapter.destroy();
        }
    }
}
