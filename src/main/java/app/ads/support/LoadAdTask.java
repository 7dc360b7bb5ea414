/*
 * Carries one native ad request from NativeAdAdapter.load to the Google Mobile Ads AdLoader. run
 * builds a loader for unified native ads, with OnAdLoadedListener taking the loaded ad and
 * NativeAdListener taking failure, click and close events; both hold this task to reach the
 * adapter, renderers, container and listener. It then sends the request, adding the test device ID
 * when testMode is set, and tells the listener the request went out.
 */
package app.ads.support;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;

import base.ads.api.BaseAdListener;
import base.ads.api.RendererConfig;

class LoadAdTask implements Runnable{
        final NativeAdAdapter adapter;
        final Context context;
        final String adUnitId;
        final RendererConfig[] renderers;
        final BaseAdListener listener;
        final ViewGroup container;
        final boolean testMode;

        LoadAdTask(NativeAdAdapter adapter, Context context, String adUnitId, BaseAdListener listener, RendererConfig[] renderers, ViewGroup container, boolean testMode) {
            this.adapter = adapter;
            this.context = context;
            this.adUnitId = adUnitId;
            this.listener = listener;
            this.renderers = renderers;
            this.container = container;
            this.testMode = testMode;
        }

        @Override
        public void run() {
            AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                    .forUnifiedNativeAd(new OnAdLoadedListener(this))
                    .withAdListener(new NativeAdListener(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();

            AdRequest.Builder builder;

            if (testMode) {
                builder = new AdRequest.Builder().addTestDevice(AdUtils.getTestDeviceId(context));
            } else {
                builder = new AdRequest.Builder();
            }
            adLoader.loadAd(builder.build());

            // onAdRequested fires once loadAd returns; the outcome arrives later through the two
            // listeners.
            if (listener != null){
                listener.onAdRequested(adUnitId);
            }
        }
    }
