/*
 * Handles a successful native load: stores the ad on the adapter, marks it loaded, records the
 * load and caches the adapter under its ad unit ID, then reports the result to the listener. It
 * schedules ImpressionRunnable half a second later and, when a native renderer config exists,
 * builds the ad view and posts AddViewRunnable to show it.
 */
package app.ads.support;

import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import base.ads.api.AdError;
import base.ads.api.AdLoadResult;
import base.ads.api.MainThread;
import base.ads.api.NativeRendererConfig;

class OnAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
        final LoadAdTask loadTask;
        OnAdLoadedListener(LoadAdTask loadTask) {
            this.loadTask = loadTask;
        }

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
            loadTask.adapter.nativeAd = unifiedNativeAd;
            loadTask.adapter.markLoaded();

            AdLoadTracker.getInstance().record(loadTask.adapter.adUnitId, loadTask.adapter.adSlot);
            AdCache.getInstance().put(loadTask.adapter.adUnitId, loadTask.adapter);

            if (loadTask.listener != null){
                loadTask.listener.onAdLoaded(new AdLoadResult(unifiedNativeAd, loadTask.adUnitId, false));
            }

            // new Handler() binds to the calling thread's Looper, so this callback must arrive on
            // a thread that has one; the delayed impression runs even when no renderer config is
            // found below.
            new Handler().postDelayed(new ImpressionRunnable(this),500);
            NativeRendererConfig config = loadTask.adapter.findRendererConfig(loadTask.renderers);
            if (config == null){
                if (loadTask.listener != null){
                    loadTask.listener.onAdFailed(new AdError("no native res", "-1"));
                }
                return;
            }

            final View adView = loadTask.adapter.populateAdView(loadTask.adapter.context, loadTask.adapter.nativeAd, config);
            if (adView == null){
                if (loadTask.listener != null){
                    loadTask.listener.onAdFailed(new AdError("native res -> view is null", "-1"));
                }
            }else {
                MainThread.post(new AddViewRunnable(this, adView));
            }
        }
    }
