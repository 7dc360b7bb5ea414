/*
 * Loads an AdMob banner into a new AdView, puts the view in the container on success, and reports
 * request, load, failure, impression, click and close to a listener through ForwardingAdListener.
 */
package app.ads.thd.am;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.support.AdUtils;
import base.ads.api.AdAdapter;
import base.ads.api.BaseAdListener;
import base.ads.api.AdLoadResult;
import base.ads.api.BannerListener;
import base.ads.api.RendererConfig;

/**
 * AdMob banner: once loaded, the AdView replaces the container's children. Callbacks go to the
 * load's listener, or to the one the adapter was made with when the load has none.
 */
public class BannerAdapter extends AdAdapter {
    private final BannerListener bannerListener;
    private AdView adView;

    public BannerAdapter(BannerListener listener) {
        this.bannerListener = listener;
    }

    @Override
    public void load(Context context, final String adUnitId, final ViewGroup container, RendererConfig[] renderers,
                     BaseAdListener listener, boolean isDebug) {
        final AdView view = new AdView(context);
        // Kept so destroy releases the view of the latest load.
        adView = view;
        view.setAdSize(AdSize.BANNER);
        view.setAdUnitId(adUnitId);
        // Only onAdLoaded is handled here, since it needs the view and container; the listener is
        // the load's, else the adapter's, else one that overrides nothing.
        ForwardingAdListener forward = new ForwardingAdListener(listener != null ? listener : bannerListener) {
            @Override
            public void onAdLoaded() {
                markLoaded();
                if (container != null) {
                    // Old children are removed first so the container shows only this banner.
                    container.removeAllViews();
                    container.addView(view);
                }
                this.listener.onAdLoaded(new AdLoadResult(view, adUnitId, false));
            }
        };
        view.setAdListener(forward);
        view.loadAd(AdUtils.buildRequest(context, isDebug));
        // forward.listener is the resolved listener and never null, so onAdRequested goes where
        // the later callbacks go.
        forward.listener.onAdRequested(adUnitId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
