package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.StandInAds;

/**
 * Stand-in for Pangle's TTNativeExpressAd (banner, native and interstitial express ads): render
 * gives a placeholder "Test Ad" view; a tap is a click. An interstitial is shown and dismissed
 * at once.
 */
public class TTNativeExpressAd {
    private final AdSlot adSlot;
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        view = StandInAds.placeholder(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, 0);
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Render always succeeds here, so onRenderFail is never called.
                    listener.onRenderSuccess(view, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight());
                }
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, 0);
                }
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
    }

    public void destroy() {
        // Only drops the listener and leaves the view as it is, where Pangle releases the ad's
        // resources.
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
