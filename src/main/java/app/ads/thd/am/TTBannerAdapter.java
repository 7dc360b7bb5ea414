/*
 * Loads a Pangle express ad, renders it and reports to the listener held in target. load resolves
 * that listener and calls request; the SDK's callback takes the first ad, hooks its interaction
 * events to target and renders it, and only a successful render counts as loaded. Subclasses
 * override request to choose another express format and reuse load, the fields and the callbacks.
 */
package app.ads.thd.am;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import base.ads.api.AdAdapter;
import base.ads.api.AdError;
import base.ads.api.BaseAdListener;
import base.ads.api.AdLoadResult;
import base.ads.api.BannerListener;
import base.ads.api.RendererConfig;

/**
 * Pangle express banner: the rendered view replaces the container's children. TTNativeAdapter and
 * TTInterstitialAdapter load their express formats the same way. Callbacks go to the load's
 * listener, or to the one the adapter was made with when the load has none.
 */
public class TTBannerAdapter extends AdAdapter {
    /**
     * Fallback listener given to the constructor; null for TTNativeAdapter.
     */
    private final BaseAdListener adapterListener;
    /** Where the ad's callbacks go; show may change it. */
    BaseAdListener target;
    /**
     * The load's context; TTInterstitialAdapter shows over it when it is an Activity.
     */
    Context context;
    TTNativeExpressAd expressAd;

    public TTBannerAdapter(BannerListener listener) {
        this((BaseAdListener) listener);
    }

    TTBannerAdapter(BaseAdListener listener) {
        adapterListener = listener;
    }

    @Override
    public void load(Context context, final String adUnitId, final ViewGroup container, RendererConfig[] renderers,
                     BaseAdListener listener, boolean isDebug) {
        this.context = context;
        // The load's listener wins, then the adapter's, then one that overrides nothing, so target
        // is never null.
        target = listener != null ? listener : adapterListener != null ? adapterListener : new BaseAdListener() {
        };
        // Subclasses share this slot, so every format asks for a 320 by 50 express view.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adUnitId).setExpressViewAcceptedSize(320, 50).build();
        request(TTAdSdk.getAdManager().createAdNative(context), adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                target.onAdFailed(new AdError(message, String.valueOf(code)));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // An empty result goes through the same failure path as an SDK error, with
                    // code -1.
                    onError(-1, "no ad");
                    return;
                }
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        target.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        target.onAdImpression();
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // Render failure is routed through onError, so the listener gets an
                        // AdError with the render's code and message.
                        onError(code, message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is marked at render success, not when the ad arrives, because
                        // only then does the view exist.
                        markLoaded();
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                        target.onAdLoaded(new AdLoadResult(expressAd, adUnitId, false));
                    }

                    @Override
                    public void onAdDismiss() {
                        target.onAdClosed();
                    }
                });
                expressAd.render();
            }
        });
        // target is already resolved here, so this goes where the later callbacks go.
        target.onAdRequested(adUnitId);
    }

    /**
     * Hook for the ad format: banner here, interstitial and native in the subclasses.
     */
    void request(TTAdNative adNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadBannerExpressAd(adSlot, listener);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
