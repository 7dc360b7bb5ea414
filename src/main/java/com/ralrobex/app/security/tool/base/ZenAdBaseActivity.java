/*
 * Ad code shared by screens that carry ads. loadBannerAd fills a container with a native ad, and
 * loadFullScreenAd prepares an interstitial. onReady counts two events before showFullScreenAd
 * runs. The counter readyCount is the only state shared between the animation path and the ad
 * callback path.
 */
package com.ralrobex.app.security.tool.base;

import android.view.ViewGroup;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseActivity;
import com.selbelia.link.AdmobLink;

import app.ads.support.AdConfig;
import base.ads.api.AdAdapter;
import base.ads.api.AdLoadResult;
import base.ads.api.InterstitialListener;
import base.ads.api.NativeRendererConfig;
import base.ads.api.RendererConfig;

/**
 * Screens with ads: a banner slot and a full-screen ad. A result screen calls onReady when its
 * animation ends and its FullScreenAdListener calls it when the full-screen ad has loaded; the
 * second call shows the ad.
 *
 * The ads go through AdmobLink's adapters: the banner slot gets a native ad drawn in
 * ad_native_renderer, the full-screen ad is an interstitial. When it fails to load, onReady runs
 * once only and nothing is shown.
 */
public abstract class ZenAdBaseActivity extends BaseActivity {

    /** Slot for an ad inside the screen's content (a list header on some screens); may be null. */
    protected ViewGroup adContainer;

    /**
     * Number of onReady calls so far; it is only compared with 2, so a third call shows nothing.
     */
    private int readyCount;
    /**
     * Set by loadFullScreenAd; null until then, which showFullScreenAd checks.
     */
    private AdAdapter fullScreenAd;

    protected void loadBannerAd(ViewGroup holder, String adUnitId) {
        // Screens without an ad slot pass a null adContainer, and the banner is then skipped.
        if (holder == null) {
            return;
        }
        // One native renderer that maps the ad's headline, body, advertiser, icon, call to action
        // and image to the views of ad_native_renderer.
        RendererConfig[] renderers = {new NativeRendererConfig(R.layout.ad_native_renderer, R.id.ad_native_headline,
                R.id.ad_native_body, R.id.ad_native_advertiser, R.id.ad_native_icon,
                R.id.ad_native_call_to_action, R.id.ad_native_image)};
        AdmobLink.initAdvancedNative().load(this, adUnitId, holder, renderers, null, AdConfig.getInstance().isTestMode());
    }

    protected void loadFullScreenAd(String adUnitId) {
        // Taken before the ad starts loading, so a subclass's override of
        // createFullScreenAdListener decides who hears onAdLoaded.
        final FullScreenAdListener listener = createFullScreenAdListener();
        // Only the load event is forwarded; the load result itself is dropped.
        fullScreenAd = AdmobLink.initInterstitial(new InterstitialListener() {
            @Override
            public void onAdLoaded(AdLoadResult result) {
                listener.onAdLoaded();
            }
        });
        fullScreenAd.load(this, adUnitId, null, AdConfig.getInstance().isTestMode());
    }

    protected void showFullScreenAd() {
        // A screen that is already finishing shows no ad, since the load can complete after the
        // user has left.
        if (fullScreenAd != null && !isFinishing()) {
            fullScreenAd.show(null);
        }
    }

    /**
     * Subclasses return their own listener subclass here to react to the loaded ad.
     */
    public FullScreenAdListener createFullScreenAdListener() {
        return new FullScreenAdListener();
    }

    /**
     * Called once the animation has ended and once the full-screen ad has loaded, in either order;
     * the ad is shown on the second call only.
     */
    public void onReady() {
        readyCount++;
        if (readyCount == 2) {
            showFullScreenAd();
        }
    }

    /**
     * Callbacks of the full-screen ad; screens override onAdLoaded to call onReady.
     */
    public class FullScreenAdListener {

        public FullScreenAdListener() {
        }

        public void onAdLoaded() {
        }
    }
}
